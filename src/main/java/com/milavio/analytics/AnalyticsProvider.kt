package com.milavio.analytics

import android.os.Bundle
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
    private val eventChannel = Channel<Pair<String, Bundle?>>(Channel.Factory.BUFFERED)

    // Key used to drop consecutive duplicate events (name plus params)
    private val formatEvent: (Pair<String, Bundle?>) -> String = {
        with(it) {
            "${this.first}§${this.second.bundleToDebugString()}"
        }
    }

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

    /**
     * Cancels the scope it was given, including a caller-supplied one and its other work.
     */
    override fun close() {
        eventChannel.close()
        scope.cancel()
    }

    /**
     * trySend never suspends; when the buffer is full or the channel closed, the event is dropped
     * and only the returned result shows it.
     */
    fun sendEvent(event: String) = eventChannel.trySend(Pair(event, null))

    fun sendEvent(event: String, params: Bundle) = eventChannel.trySend(Pair(event, Bundle(params)))


}
