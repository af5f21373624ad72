/*
 * Base class for MVI view models. Subclasses keep a viewState that only they can set and handle UI
 * input in obtainEvent. They push one-off side effects through sendSideEffect into a SingleEvent
 * LiveData, which the screen reads as sideEffect.
 */
package com.milavio.libraries.core.compose

import androidx.lifecycle.ViewModel
import com.milavio.libraries.core.single_event.SingleEventLiveData
import com.milavio.libraries.core.single_event.SingleEventMutableLiveData

abstract class ComposeMVIViewModel<State : BaseViewState, Event : BaseEvent, SideEffect : BaseSideEffect> : ViewModel() {

    private val sideEffectEvents: SingleEventMutableLiveData<SideEffect> = SingleEventMutableLiveData()
    private val sideEffectLiveData: SingleEventLiveData<SideEffect> = sideEffectEvents

    val sideEffect: SingleEventLiveData<SideEffect>
        get() = sideEffectLiveData

    abstract var viewState: State
        protected set

    abstract fun obtainEvent(event: Event)

    fun sendSideEffect(sideEffect: SideEffect) {
        sideEffectEvents.postEvent(sideEffect)
    }

}
