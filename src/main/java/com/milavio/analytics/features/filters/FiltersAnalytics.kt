/*
 * Sends a filter_click event with the clicked filter's name under the filter parameter.
 */
package com.milavio.analytics.features.filters

import androidx.core.bundle.bundleOf
import com.milavio.analytics.AnalyticsProvider

fun AnalyticsProvider.onFilterClick(filterName: String) {
    sendEvent(
        name = "filter_click",
        params = bundleOf("filter" to filterName)
    )
}
