/*
 * Callback that stores each Boolean it receives in the wrapped MutableState; it sets the value
 * rather than flipping it.
 */
package com.milavio.dialer.ui

import androidx.compose.runtime.MutableState

class ToggleStateSetter(
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        state.value = value
    }
}
