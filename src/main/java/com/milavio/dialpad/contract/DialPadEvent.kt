/*
 * Sealed set of user actions sent to the dial pad, so a `when` over them can be exhaustive; only a
 * press carries a Context.
 */
package com.milavio.dialpad.contract

import android.content.Context

sealed interface DialPadEvent {

    data class OnDigitPressed(
        val digit: String,
        val content: Context
    ) : DialPadEvent

    data class OnDigitReleased(
        val digit: String
    ) : DialPadEvent

    /**
     * alt defaults to false, so a plain tap needs only the digit.
     */
    data class OnDigitTapped(
        val digit: String,
        val alt: Boolean = false
    ) : DialPadEvent

    data object OnDigitRemoved : DialPadEvent

    data class OnSetNumber(
        val phoneNumber: String
    ) : DialPadEvent

    data object OnPasteNumber : DialPadEvent

    data object OnNumberCleaned : DialPadEvent
}
