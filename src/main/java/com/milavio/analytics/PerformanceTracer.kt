package com.milavio.analytics

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Firebase Performance custom traces: startTrace returns a started trace; the caller adds metrics
 * and stops it.
 */
object PerformanceTracer {
    @JvmStatic
    fun startTrace(name: String): Trace = FirebasePerformance.getInstance().newTrace(name).apply { start() }
}
