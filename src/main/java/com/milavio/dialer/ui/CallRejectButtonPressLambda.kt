package com.milavio.dialer.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

class CallRejectButtonPressLambda(
    private val buttonHeld: (Boolean) -> Unit,
    private val animatingBtnTranslationY: State<Float>,
    private val btnHeldTranslationY: MutableState<Float>,
    private val btnHeld: MutableState<Boolean>
) : suspend (PressGestureScope, Offset) -> Unit {

    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        // Copy the animated offset before marking the button held, so the held button stays where
        // the animation had placed it.
        btnHeldTranslationY.value = animatingBtnTranslationY.value
        btnHeld.value = true
        buttonHeld(true)
        // Suspends until the pointer lifts or the press is cancelled; the held flags are cleared only after that.
        scope.tryAwaitRelease()
        btnHeld.value = false
        buttonHeld(false)
    }
}
