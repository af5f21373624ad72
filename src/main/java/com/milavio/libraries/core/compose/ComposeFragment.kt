/*
 * Hosts a Compose screen inside a fragment. onCreateView returns a ComposeView that renders the
 * subclass's Content. observeEvents wraps a plain callback so that it only receives non-null
 * content returned by contentIfNotHandled.
 */
package com.milavio.libraries.core.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.milavio.libraries.core.single_event.SingleEvent
import com.milavio.libraries.core.single_event.SingleEventLiveData

abstract class ComposeFragment : Fragment() {

    @Composable
    abstract fun Content()

    /**
     * Calls function only when both the event and its contentIfNotHandled are non-null. Otherwise
     * it returns Unit and calls nothing.
     */
    private fun <T> deliverEvent(function: (T) -> Unit, event: SingleEvent<T>?) {
        return event
            ?.contentIfNotHandled
            ?.let(function)
            ?: Unit
    }

    private fun createComposeView(
        block: @Composable () -> Unit,
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which ties
            // it to the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent(block)
        }
    }

    fun <T> SingleEventLiveData<T>.observeEvents(observer: (T) -> Unit) {
        return observe(viewLifecycleOwner, observer.deliverEvent())
    }

    private fun <T> ((T) -> Unit).deliverEvent(): Observer<SingleEvent<T>?> {
        return Observer { event ->
            return@Observer deliverEvent(function = this, event)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView { Content() }

}
