/*
 * Wraps one CallState as the screen's whole state; equality follows that value.
 */
package com.milavio.dialer.contract

data class CallScreenState(
    val callState: CallState,
)
