/*
 * Sealed one-off outputs of the dial pad: a digit pressed or released, or a number set.
 */
package com.milavio.dialpad.contract

sealed interface DialPadSideEffect {

    data class DigitPressed(
        val digit: String
    ) : DialPadSideEffect

    data class DigitReleased(
        val digit: String
    ) : DialPadSideEffect

    data class NumberIsSet(
        val number: String
    ) : DialPadSideEffect
}
