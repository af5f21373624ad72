/*
 * Reports a group action click, sending the action under a key named like the event itself,
 * together with its context string.
 */
package com.milavio.analytics.features.groups

import androidx.core.bundle.bundleOf
import com.milavio.analytics.AnalyticsProvider

fun AnalyticsProvider.groupActionClick(action: String, actionContext: String) {
    sendEvent(
        name = "group_action_click",
        params = bundleOf(
            "group_action_click" to action,
            "group_action_context" to actionContext
        )
    )
}
