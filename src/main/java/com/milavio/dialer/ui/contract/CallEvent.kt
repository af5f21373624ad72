/*
 * Closed set of call-screen actions, each a BaseEvent; only OnMute carries data, the requested
 * mute state.
 */
package com.milavio.dialer.ui.contract

import com.milavio.libraries.core.compose.BaseEvent

sealed interface CallEvent : BaseEvent {
    object OnAcceptCall : CallEvent
    class OnMute(val muted: Boolean) : CallEvent
    object OnPauseCall : CallEvent
    object OnEndCall : CallEvent
    object OnDeclineCall : CallEvent
    object OnSendMessage : CallEvent
}
