/*
 * Holds the debugger's runtime state: construction builds a CommonContainer from the application
 * context, starts a PluginManager for the plugins with that container, and registers itself as the
 * companion instance. pushEvent sends each event both to a LiveData, which keeps the latest event
 * for new observers, and to a Flow, which replays nothing.
 */
package com.milavio.feature.debugger

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milavio.feature.debugger.internal.CommonContainer
import com.milavio.feature.debugger.plugin.Plugin
import com.milavio.feature.debugger.plugin.PluginManager
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class DebuggerInstance(application: Application, plugins: List<Plugin> = emptyList()) {

    private val liveEvents = MutableLiveData<DebuggerEvent>()
    /**
     * Extra capacity 1 with DROP_OLDEST means tryEmit never fails, and a slow collector keeps only
     * the newest pending event.
     */
    private val eventFlow = MutableSharedFlow<DebuggerEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private var pluginManager: PluginManager? = null
    private var container: CommonContainer? = null

    init {
        container = CommonContainer(application.applicationContext)
        val commonContainer = requireNotNull(container)
        pluginManager = PluginManager(plugins).apply {
            start(commonContainer)
        }
        instance = this
    }

    internal fun getEventFlow(): Flow<DebuggerEvent> = eventFlow

    internal fun getEventLiveData(): LiveData<DebuggerEvent> = liveEvents

    internal fun getPluginManger(): PluginManager {
        return pluginManager ?: throw IllegalStateException("PluginManager not initialised")
    }

    /**
     * Internal code should use this method
     */
    internal fun pushEvent(debugEvent: DebuggerEvent) {
        // The LiveData value setter must run on the main thread.
        liveEvents.value = debugEvent
        eventFlow.tryEmit(debugEvent)
    }

    companion object {
        var instance: DebuggerInstance? = null
    }
}
