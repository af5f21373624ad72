/*
 * Extension functions on AnalyticsProvider that send caller ID events, from the caller ID
 * appearing to login notification posts and clicks.
 */
package com.milavio.analytics.features.caller_id

import androidx.core.bundle.bundleOf

import com.milavio.analytics.AnalyticsProvider

fun AnalyticsProvider.callerIdAppeared() {
    sendEvent("caller_id_appeared")
}

/**
 * The function takes no parameters, so no card details reach the event.
 */
fun AnalyticsProvider.callerIdCallLogCardClicked() {
    sendEvent("caller_id_call_log_card_clicked")
}

fun AnalyticsProvider.callerIdLoginToRevealNotifClicked() {
    sendEvent("caller_id_login_notification_click")
}

fun AnalyticsProvider.callerIdLoginToRevealNotifPosted() {
    sendEvent("caller_id_login_notification_posted")
}

/**
 * The caller's string is passed through unchanged under "should_appear".
 */
fun AnalyticsProvider.callerIdShouldAppearIncomingCall(value: String) {
    sendEvent("caller_id_should_appear", bundleOf("should_appear" to value))
}

fun AnalyticsProvider.callerIdSummaryClick(mode: Int, action: String) {
}
