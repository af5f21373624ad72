/*
 * Two user events the what's-new screen can send: later and set theme.
 */
package com.milavio.whats_new.contract

sealed interface WhatsNewEvent {
    data object OnLater : WhatsNewEvent
    data object OnSetTheme : WhatsNewEvent
}
