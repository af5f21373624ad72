/*
 * Provides Fragment helpers that build ViewModels from a producer lambda and observe LiveData
 * against the view lifecycle. getViewModelFactory adapts the lambda into a
 * ViewModelProvider.Factory. obtainShareViewModel scopes the result to the host activity so
 * fragments share one instance, while obtainViewModel scopes it to the fragment.
 */
package com.redmadrobot.debug.core.extension

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// Wraps the producer lambda in a ViewModelProvider.Factory
inline fun <reified VM : ViewModel> getViewModelFactory(noinline viewModelProducer: () -> VM): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and casts whatever the lambda returns; the provider calls this
            // only when it holds no instance for the class.
            @Suppress("UNCHECKED_CAST")
            return viewModelProducer.invoke() as T
        }
    }
}

inline fun <T, reified L : LiveData<T>> Fragment.observe(
    liveData: L,
    crossinline block: (T) -> Unit,
) {
    // Null values are skipped. This must be called once the fragment's view exists, since
    // viewLifecycleOwner throws otherwise.
    liveData.observe(viewLifecycleOwner) { it?.let(block) }
}

@MainThread
inline fun <reified VM : ViewModel> Fragment.obtainShareViewModel(
    noinline viewModelProducer: () -> VM,
): VM = ViewModelProvider(requireActivity(), getViewModelFactory(viewModelProducer))
    .get(VM::class.java)

@MainThread
inline fun <reified VM : ViewModel> Fragment.obtainViewModel(
    noinline viewModelProducer: () -> VM,
): VM = ViewModelProvider(this, getViewModelFactory(viewModelProducer)).get(VM::class.java)
