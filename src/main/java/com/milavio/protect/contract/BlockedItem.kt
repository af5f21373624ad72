/*
 * One blocked number, optionally linked to a contact, with its block count.
 */
package com.milavio.protect.contract

data class BlockedItem(
  val contactId: Long? = null,
  val phone: String,
  val title: String,
  val fromDate: Long,
  val timesBlocked: Int = 0,
)
