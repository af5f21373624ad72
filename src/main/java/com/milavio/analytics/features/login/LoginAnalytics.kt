/*
 * Reports login-flow events: each completed login with its context, type and screen, and each time
 * the login screen is revealed.
 */
package com.milavio.analytics.features.login

import androidx.core.bundle.bundleOf
import com.milavio.analytics.AnalyticsProvider

fun AnalyticsProvider.login(loginContext: String, loginType: String, screenType: String) {
    sendEvent(
        name = "login",
        params = bundleOf(
            "login_context" to loginContext,
            "login_type" to loginType,
            "screen_type" to screenType
        )
    )
    // A login from the call_log_turn_on_caller_id_card context, matched ignoring case, also sends
    // caller_id_card_login after the main event.
    if (loginContext.equals("call_log_turn_on_caller_id_card", ignoreCase = true)) {
        sendEvent("caller_id_card_login")
    }
}

fun AnalyticsProvider.loginRevealed(loginContext: String, screenType: String) {
    sendEvent(
        name = "login_revealed",
        params = bundleOf(
            "login_context" to loginContext,
            "screen_type" to screenType
        )
    )
}
