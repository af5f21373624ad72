/*
 * Reports idle (true) only when neither the accept hold flag nor the reject hold flag is set.
 */
package com.milavio.dialer.ui

import androidx.compose.runtime.MutableState

class IdleStateCheck(
    private val acceptHeld: MutableState<Boolean>,
    private val rejectHeld: MutableState<Boolean>
) : () -> Boolean {

    override fun invoke(): Boolean = !acceptHeld.value && !rejectHeld.value
}
