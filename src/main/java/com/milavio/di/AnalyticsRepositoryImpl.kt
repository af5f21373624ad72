/*
 * Forwards analytics events to Firebase Analytics, getting the instance from the held context on
 * every call; the one-argument overload logs with no parameters.
 */
package com.milavio.di

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.milavio.analytics.AnalyticsRepository

class AnalyticsRepositoryImpl(private val context: Context): AnalyticsRepository {

    override fun sendEvent(event: String) {
        FirebaseAnalytics.getInstance(context).logEvent(event, null)
    }

    override fun sendEvent(event: String, params: Bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(event, params)
    }
}
