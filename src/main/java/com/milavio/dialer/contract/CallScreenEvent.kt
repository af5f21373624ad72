/*
 * Defines the closed set of call-screen actions, so a `when` over them can be exhaustive.
 */
package com.milavio.dialer.contract

import android.content.Context

sealed interface CallScreenEvent {
    object OnAcceptCall : CallScreenEvent
    object OnDeclineCall : CallScreenEvent
    object OnEndCall : CallScreenEvent
    class OnAddCall(val number: String) : CallScreenEvent
    class OnMute(val muted: Boolean) : CallScreenEvent
    /**
     * Data classes compare by value, while OnAddCall and OnMute compare by identity.
     */
    data class OnCallButtonClick(val button: CallButtonItems) : CallScreenEvent
    data class OnPlayDtmfTone(
        val digit: String,
        val context: Context,
        val stop: Boolean = false
    ) : CallScreenEvent

    object OnSendMessage: CallScreenEvent
}
