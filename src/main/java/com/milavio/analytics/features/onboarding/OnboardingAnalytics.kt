/*
 * Reports onboarding progress: a start event with no parameters, and user actions sent under the
 * action key of on_boarding_user_action.
 */
package com.milavio.analytics.features.onboarding

import androidx.core.bundle.bundleOf
import com.milavio.analytics.AnalyticsProvider

fun AnalyticsProvider.onboardingStarted() {
    sendEvent("onboarding_started")
}

fun AnalyticsProvider.onboardingUserAction(action: String) {
    sendEvent(
        name = "on_boarding_user_action",
        params = bundleOf("action" to action)
    )
}
