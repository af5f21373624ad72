/*
 * Reports clicks in two dialogs through AnalyticsProvider.sendEvent, passing the caller's strings
 * in a bundle.
 */
package com.milavio.analytics.features.rate_dialog

import androidx.core.bundle.bundleOf

import com.milavio.analytics.AnalyticsProvider

fun AnalyticsProvider.faceDialogClick(userAction: String) {
    sendEvent(
        "face_dialog_click",
        bundleOf("user_action" to userAction),
    )
}

/**
 * A third key joins action and tool with a double underscore, so action "yes" and tool "x" give
 * "yes__x".
 */
fun AnalyticsProvider.loveDialogClick(userAction: String, toolCompleted: String) {
    sendEvent(
        "love_dialog_click",
        bundleOf(
            "action" to userAction,
            "tool_completed" to toolCompleted,
            "action_per tool" to userAction + "__" + toolCompleted,
        ),
    )
}
