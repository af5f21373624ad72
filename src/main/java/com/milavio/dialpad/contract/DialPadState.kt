/*
 * Immutable dial pad snapshot; its defaults give no digits, an empty number and no clipboard
 * number.
 */
package com.milavio.dialpad.contract

import com.milavio.dialpad.data.DigitLabel

data class DialPadState(
    val digits: List<DigitLabel> = emptyList(),
    val phoneNumber: String = "",
    val clipboardNumber: String? = null
)
