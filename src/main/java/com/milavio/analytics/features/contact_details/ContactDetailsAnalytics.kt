/*
 * Reports user actions on the call details and contact details screens as analytics events, each
 * sending the action string under the same user_action parameter key.
 */
package com.milavio.analytics.features.contact_details

import androidx.core.bundle.bundleOf
import com.milavio.analytics.AnalyticsProvider

fun AnalyticsProvider.callDetailsScreenUserAction(action: String) {
    sendEvent(
        name = "call_details_user_action",
        params = bundleOf("user_action" to action)
    )
}

fun AnalyticsProvider.contactDetailsScreenUserAction(action: String) {
    sendEvent(
        name = "contact_details_user_action",
        params = bundleOf("user_action" to action)
    )
}
