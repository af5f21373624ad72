/*
 * Forwards a released digit to the view model as OnDigitReleased; the dial pad passes it to each
 * button as onRelease.
 */
package com.milavio.dialpad

import com.milavio.dialpad.contract.DialPadEvent
import com.milavio.dialpad.ui.viewmodel.DialPadViewModel

internal class DigitReleaseListener(
    private val viewModel: DialPadViewModel,
) : (String) -> Unit {
    override fun invoke(digit: String) {
        viewModel.obtainEvent(DialPadEvent.OnDigitReleased(digit))
    }
}
