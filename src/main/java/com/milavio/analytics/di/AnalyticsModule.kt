/*
 * Registers a single AnalyticsProvider in Koin, built from the container's AnalyticsRepository.
 */
package com.milavio.analytics.di

import com.milavio.analytics.AnalyticsProvider
import com.milavio.analytics.AnalyticsRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import org.koin.dsl.module

val analyticsModule = module {
    single<AnalyticsProvider> {
        val analyticsRepository: AnalyticsRepository = get<AnalyticsRepository>()
        // SupervisorJob keeps one failing child from cancelling this scope, and Dispatchers.IO
        // runs its work.
        AnalyticsProvider(analyticsRepository, CoroutineScope(SupervisorJob() + Dispatchers.IO))
    }
}
