/*
 * Flow collector that formats each emitted clipboard value with the view model's region code and
 * writes it into the state's clipboardNumber; a null value clears that field.
 */
package com.milavio.dialpad.ui.viewmodel

import com.milavio.utils.formatClipboardNumber
import kotlinx.coroutines.flow.FlowCollector

internal class ClipboardNumberCollector(
    private val viewModel: DialPadViewModel
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        collectNumber(value)
    }

    suspend fun collectNumber(number: String?) {
        viewModel.updateViewState(
            viewModel.viewState.value.copy(
                clipboardNumber = if (number != null) formatClipboardNumber(
                    number,
                    viewModel.countryCodeProvider.regionCode()
                ) else null
            )
        )
    }
}
