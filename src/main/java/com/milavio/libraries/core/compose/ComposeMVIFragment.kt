package com.milavio.libraries.core.compose

import android.os.Bundle
import android.view.View
import com.milavio.libraries.core.single_event.SingleEventLiveData

/** Compose fragment driven by a [ComposeMVIViewModel] whose side effects it handles once its view exists. */
abstract class ComposeMVIFragment<VM : ComposeMVIViewModel<*, *, *>> : ComposeFragment() {

    abstract val viewModel: VM

    abstract fun handleSideEffect()

    @JvmName("observeEventsOf")
    fun <T> observeEvents(sharedFlow: SingleEventLiveData<T>, onEvent: (T) -> Unit) =
        sharedFlow.observeEvents(onEvent)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleSideEffect()
    }
}
