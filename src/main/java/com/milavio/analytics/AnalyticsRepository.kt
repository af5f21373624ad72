/*
 * Contract for sending a named analytics event, optionally with Bundle parameters.
 */
package com.milavio.analytics

import android.os.Bundle

interface AnalyticsRepository {
    fun sendEvent(event: String)
    fun sendEvent(event: String, params: Bundle)
}
