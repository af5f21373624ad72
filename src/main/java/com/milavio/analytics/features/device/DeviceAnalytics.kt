/*
 * Sends device-state events with no parameters; the checks for emulator, root or missing accounts
 * happen in the callers, not here.
 */
package com.milavio.analytics.features.device

import com.milavio.analytics.AnalyticsProvider

fun AnalyticsProvider.deviceIsEmulator() {
    sendEvent("device_is_emulator")
}

fun AnalyticsProvider.deviceIsRooted() {
    sendEvent("device_is_rooted")
}

fun AnalyticsProvider.deviceWithoutAccounts() {
    sendEvent("device_without_accounts")
}
