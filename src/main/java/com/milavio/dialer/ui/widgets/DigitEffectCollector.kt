/*
 * Adapts the dial pad view model's side-effect flow to two plain callbacks. Each DigitPressed or
 * DigitReleased emission calls the matching callback with its digit, and any other side effect is
 * dropped.
 */
package com.milavio.dialer.ui.widgets

import com.milavio.dialpad.contract.DialPadSideEffect
import kotlinx.coroutines.flow.FlowCollector

class DigitEffectCollector(
    private val onDigitPress: (String) -> Unit,
    private val onDigitRelease: (String) -> Unit
) : FlowCollector<DialPadSideEffect> {

    override suspend fun emit(value: DialPadSideEffect) {
        handleSideEffect(value)
    }

    private fun handleSideEffect(effect: DialPadSideEffect) {
        when (effect) {
            is DialPadSideEffect.DigitPressed -> onDigitPress(effect.digit)
            is DialPadSideEffect.DigitReleased -> onDigitRelease(effect.digit)
            else -> Unit
        }
    }

}
