/*
 * Seven action flags for a recent item, all false by default, so copy() enables only chosen ones.
 */
package com.milavio.recent.contract

data class ItemActions(
  val hasBirthday: Boolean = false,
  val reportSpam: Boolean = false,
  val reportNotSpam: Boolean = false,
  val isIdAccurate: Boolean = false,
  val thumbDown: Boolean = false,
  val addContact: Boolean = false,
  val block: Boolean = false
)
