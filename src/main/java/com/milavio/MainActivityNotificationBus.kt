/*
 * Holds one process-wide event stream with no replay. send never suspends, and an event is dropped
 * when no collector is active or the single buffer slot is full.
 */
package com.milavio

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object MainActivityNotificationBus {
    private val mutableEvents = MutableSharedFlow<MainActivityEvent>(
        extraBufferCapacity = 1
    )
    val events: SharedFlow<MainActivityEvent> = mutableEvents

    fun send(event: MainActivityEvent) {
        mutableEvents.tryEmit(event)
    }
}
