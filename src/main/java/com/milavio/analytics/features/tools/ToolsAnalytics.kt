/*
 * Sends tool events through AnalyticsProvider under the key "tool": one for a tools-screen click,
 * one for a tool being triggered.
 */
package com.milavio.analytics.features.tools

import androidx.core.bundle.bundleOf

import com.milavio.analytics.AnalyticsProvider

fun AnalyticsProvider.onToolClick(tool: String) {
    sendEvent(
        "tools_screen_click",
        bundleOf("tool" to tool),
    )
}

fun AnalyticsProvider.onToolTriggered(tool: String) {
    sendEvent(
        "tool_triggered",
        bundleOf("tool" to tool)
    )
}
