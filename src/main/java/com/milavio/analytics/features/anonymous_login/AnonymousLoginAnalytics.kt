/*
 * Extension functions that report the start, success and failure of anonymous login as named
 * events on AnalyticsProvider.
 */
package com.milavio.analytics.features.anonymous_login

import androidx.core.bundle.bundleOf

import com.milavio.analytics.AnalyticsProvider

fun AnalyticsProvider.anonymousLoginCompleted() {
    sendEvent("anonymous_login_completed")
}

fun AnalyticsProvider.anonymousLoginFailed(errorCode: Int, errorMessage: String) {
    // Both values go into the Bundle under their own parameter names.
    sendEvent("anonymous_login_failed", bundleOf("errorCode" to errorCode, "errorMessage" to errorMessage))
}

fun AnalyticsProvider.anonymousLoginStarted() {
    sendEvent("anonymous_login_started")
}
