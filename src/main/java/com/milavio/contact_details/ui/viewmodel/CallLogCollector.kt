/*
 * Adapts a call-log flow so that each emitted list is passed to the view model's
 * updateCallHistory.
 */
package com.milavio.contact_details.ui.viewmodel

import com.milavio.domain.features.call_log.models.CallInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for call logs.
 */
internal class CallLogCollector(
    private val viewModel: ContactDetailsViewModel,
) : FlowCollector<List<CallInfo>> {
    override suspend fun emit(value: List<CallInfo>) = viewModel.updateCallHistory(value)
}
