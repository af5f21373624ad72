/*
 * Closed set of one-shot call-screen results; both Toast fields default to null.
 */
package com.milavio.dialer.contract

sealed interface CallScreenSideEffect {
    data class Toast(val message: String? = null, val messageId: Int? = null) : CallScreenSideEffect
    object CallIsEnded : CallScreenSideEffect
    data class SmsMessage(val number: String) : CallScreenSideEffect

}
