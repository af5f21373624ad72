/*
 * Sends settings events through AnalyticsProvider: a theme color change with its color string, and
 * a more-apps click with the chosen package name.
 */
package com.milavio.analytics.features.settings

import androidx.core.bundle.bundleOf

import com.milavio.analytics.AnalyticsProvider

fun AnalyticsProvider.themeColorChanged(colorValue: String) {
    sendEvent(
        "theme_color_changed",
        bundleOf("color" to colorValue),
    )
}

fun AnalyticsProvider.moreAppsClick(packageName: String) {
    sendEvent(
        "more_apps_click",
        bundleOf("app" to packageName),
    )
}
