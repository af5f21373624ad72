/*
 * Holds caller info for a number: a name, a spam flag that defaults to true, and an accuracy flag.
 */
package com.milavio.recent.contract

data class SimplerInfo(
    val name: String,
    val isSpam: Boolean = true,
    val askAccurate: Boolean = false,
)
