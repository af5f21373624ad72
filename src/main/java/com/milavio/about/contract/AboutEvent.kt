/*
 * Defines the user actions the About screen can send: four document-opening events, each carrying
 * a display title, plus a back press.
 */
package com.milavio.about.contract

import com.milavio.libraries.core.compose.BaseEvent

sealed interface AboutEvent : BaseEvent {
    class OpenPrivacyPolicy(val title: String) : AboutEvent
    class OpenTermsOfUse(val title: String) : AboutEvent
    class OpenLsmApps(val title: String) : AboutEvent
    class OpenCCPA(val title: String) : AboutEvent
    data object OnBackClick : AboutEvent
}
