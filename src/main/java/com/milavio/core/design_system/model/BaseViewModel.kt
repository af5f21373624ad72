/*
 * Holds a screen's state in a StateFlow, passes events through a buffered channel to processEvent,
 * and emits one-off side effects on a shared flow. A single coroutine started at construction
 * handles events one at a time, in the order they reach the channel.
 */
package com.milavio.core.design_system.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BaseViewModel<ViewState, ViewEvent, ViewSideEffect>(
    initialState: ViewState,
) : ViewModel() {

    val initialState: ViewState = initialState
    protected var initialViewState: ViewState = initialState
    protected var lastViewState: ViewState = initialState
    private val mutableViewState = MutableStateFlow(initialState)
    /**
     * With BUFFERED capacity, send returns without waiting for processEvent until the default
     * buffer fills.
     */
    private val eventChannel = Channel<ViewEvent>(Channel.BUFFERED)
    val viewState: StateFlow<ViewState> = mutableViewState.asStateFlow()

    /**
     * Up to three effects are buffered for slow subscribers; with no subscriber, emit returns at
     * once and the effect is lost.
     */
    private val mutableViewSideEffects = MutableSharedFlow<ViewSideEffect>(extraBufferCapacity = 3)
    val viewSideEffects: SharedFlow<ViewSideEffect> = mutableViewSideEffects.asSharedFlow()

    protected abstract fun processEvent(event: ViewEvent)

    init {
        viewModelScope.launch {
            eventChannel.consumeEach { event ->
                processEvent(event)
            }
        }
    }

    /**
     * The returned Job completes when the event is queued, not when processEvent has handled it.
     */
    fun obtainEvent(event: ViewEvent): Job = viewModelScope.launch {
        eventChannel.send(event)
    }

    fun sendSideEffect(effect: ViewSideEffect): Job = viewModelScope.launch {
        mutableViewSideEffects.emit(effect)
    }

    open fun updateViewState(state: ViewState) {
        // The loop retries until the swap succeeds, and the new state never depends on current. If
        // state equals current, collectors are not notified.
        do {
            val current = mutableViewState.value
        } while (!mutableViewState.compareAndSet(current, state))
        lastViewState = state
    }
}
