package com.milavio.dialer.ui.viewmodel

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

/**
 * Cold flow, so each collector runs its own loop. The first tick comes at once, then one per
 * period. Because emit waits for the collector, ticks drift: with periodMs 1000 and a 50 ms
 * collector, they arrive about 1050 ms apart.
 */
fun tickerFlow(periodMs: Long): Flow<Unit> = flow {
    while (currentCoroutineContext().isActive) {
        emit(Unit)
        delay(periodMs)
    }
}
