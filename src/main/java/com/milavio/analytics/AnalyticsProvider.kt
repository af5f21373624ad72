/*
 * Queues analytics events and forwards them in order to AnalyticsRepository on one background
 * coroutine. The send methods copy the Bundle and put the event into a buffered channel without
 * suspending. A collector started in init drops any event identical to the one just before it,
 * logs the rest, and hands them on. close shuts the channel and cancels the scope.
 */
package com.milavio.analytics

import android.os.Bundle
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class AnalyticsProvider(
    private val analyticsRepository: AnalyticsRepository,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) : Closeable {
    /**
     * trySend on this buffered channel never suspends; when the buffer is full or the channel is
     * closed, the event is dropped and only the returned ChannelResult shows it.
     */
    private val eventChannel = Channel<Pair<String, Bundle?>>(Channel.Factory.BUFFERED)

    // Key used to drop consecutive duplicate events (name plus params)
    private val formatEvent: (Pair<String, Bundle?>) -> String = {
        with(it) {
            "${this.first}§${bundleToDebugString(this.second)}"
        }
    }

    /**
     * distinctUntilChangedBy compares only with the previous event: login{a=1} sent twice yields
     * one send, but login, filter_click, login yields three.
     */
    init {
        scope.launch {
            eventChannel.receiveAsFlow()
                .map { (name, params) -> Pair(name, params?.let { Bundle(it) }) }
                .distinctUntilChangedBy(formatEvent)
                .collect { (name, params) ->
                    println("ANALYTICS : $name, $params")
                    if (params != null)
                        analyticsRepository.sendEvent(name, params)
                    else
                        analyticsRepository.sendEvent(name)
                }
        }
    }

    override fun close() {
        eventChannel.close()
        scope.cancel()
    }

    fun sendEvent(name: String) = eventChannel.trySend(Pair(name, null))

    fun sendEvent(name: String, params: Bundle) = eventChannel.trySend(Pair(name, Bundle(params)))


}

val LocalAnalyticsProvider: ProvidableCompositionLocal<AnalyticsProvider> = staticCompositionLocalOf {
    throw IllegalStateException("AnalyticsProvider not provided")
}

/**
 * Keys are sorted so that equal bundles give equal strings, e.g. {b=2, a=1} becomes "a=1|b=2|";
 * null gives ∅ and an empty bundle gives "", keeping them apart.
 */
internal fun bundleToDebugString(bundle: Bundle?): String {
    if (bundle == null) return "∅"

    return bundle.keySet()
        .sorted()
        .joinToString(prefix = "", postfix = "", separator = "") { key ->
            "$key=${valueToDebugString(bundle.get(key))}|"
        }
}

/**
 * Arrays are rendered by their contents, so arrays with equal values give equal keys instead of
 * differing by identity.
 */
private fun valueToDebugString(value: Any?): String = when (value) {
    null -> "null"
    is Bundle -> bundleToDebugString(value)
    is Array<*> -> value.contentDeepToString()
    is BooleanArray -> value.contentToString()
    is ByteArray -> value.contentToString()
    is CharArray -> value.contentToString()
    is ShortArray -> value.contentToString()
    is IntArray -> value.contentToString()
    is LongArray -> value.contentToString()
    is FloatArray -> value.contentToString()
    is DoubleArray -> value.contentToString()
    else -> value.toString()
}
