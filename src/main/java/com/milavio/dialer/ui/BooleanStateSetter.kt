/*
 * Callback that writes each Boolean it receives into the wrapped MutableState.
 */
package com.milavio.dialer.ui

import androidx.compose.runtime.MutableState

class BooleanStateSetter(
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        state.value = value
    }
}
