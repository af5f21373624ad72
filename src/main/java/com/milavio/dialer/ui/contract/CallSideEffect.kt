/*
 * Call-screen side effects; SmsMessage carries the number to message, CallIsEnded carries nothing.
 */
package com.milavio.dialer.ui.contract

import com.milavio.libraries.core.compose.BaseSideEffect

sealed interface CallSideEffect : BaseSideEffect {

    object CallIsEnded : CallSideEffect

    data class SmsMessage(
        val number: String
    ) : CallSideEffect
}
