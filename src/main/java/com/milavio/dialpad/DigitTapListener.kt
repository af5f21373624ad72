/*
 * Forwards a tapped digit to the view model as OnDigitTapped without passing alt, unlike the
 * long-tap listener.
 */
package com.milavio.dialpad

import com.milavio.dialpad.contract.DialPadEvent
import com.milavio.dialpad.ui.viewmodel.DialPadViewModel

internal class DigitTapListener(
    private val viewModel: DialPadViewModel,
) : (String) -> Unit {
    override fun invoke(digit: String) {
        viewModel.obtainEvent(DialPadEvent.OnDigitTapped(digit))
    }
}
