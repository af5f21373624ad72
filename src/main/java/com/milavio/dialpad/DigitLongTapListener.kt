/*
 * Forwards a long-tapped digit to the view model as OnDigitTapped with alt set to true.
 */
package com.milavio.dialpad

import com.milavio.dialpad.contract.DialPadEvent
import com.milavio.dialpad.ui.viewmodel.DialPadViewModel

internal class DigitLongTapListener(
    private val viewModel: DialPadViewModel,
) : (String) -> Unit {
    override fun invoke(digit: String) {
        viewModel.obtainEvent(DialPadEvent.OnDigitTapped(digit, alt = true))
    }
}
