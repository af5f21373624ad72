/*
 * Forwards a pressed digit to the view model as OnDigitPressed, together with the Context captured
 * at construction.
 */
package com.milavio.dialpad

import android.content.Context
import com.milavio.dialpad.contract.DialPadEvent
import com.milavio.dialpad.ui.viewmodel.DialPadViewModel

internal class DigitPressListener(
    private val viewModel: DialPadViewModel,
    private val context: Context,
) : (String) -> Unit {
    override fun invoke(digit: String) {
        viewModel.obtainEvent(DialPadEvent.OnDigitPressed(digit, context))
    }
}
