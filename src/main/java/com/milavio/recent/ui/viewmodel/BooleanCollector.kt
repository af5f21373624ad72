/*
 * On each emitted Boolean, whatever its value, reapplies caller ID to the view model's unknown
 * phone numbers.
 */
package com.milavio.recent.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanCollector(private val viewModel: RecentViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(viewModel) {
            applyCallerId(getUnknownPhoneNumbers())
        }
    }

}
