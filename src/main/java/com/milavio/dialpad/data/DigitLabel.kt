/*
 * Label pair for one dial key: main text plus optional secondary text.
 */
package com.milavio.dialpad.data

data class DigitLabel(
    val mainLabel: String,
    val subLabel: String? = null
)
