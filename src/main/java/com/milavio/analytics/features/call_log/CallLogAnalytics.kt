/*
 * Reports a call log count together with a timing value as one event.
 */
package com.milavio.analytics.features.call_log

import androidx.core.bundle.bundleOf

import com.milavio.analytics.AnalyticsProvider

/**
 * The type parameter falls back to "model" when the caller omits it.
 */
fun AnalyticsProvider.callLogLogsCount(
    value: Int,
    time: Long,
    type: String = "model"
) {
    sendEvent(
        "call_log_logs_count",
        bundleOf("amount" to value, "time" to time, "type" to type)
    )
}
