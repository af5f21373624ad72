/*
 * On each emitted map, ignoring its contents, reapplies caller ID to the view model's unknown
 * phone numbers.
 */
package com.milavio.recent.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class MapCollector(private val viewModel: RecentViewModel) :
    FlowCollector<Map<*, Boolean?>> {
    override suspend fun emit(value: Map<*, Boolean?>) {
        with(viewModel) {
            applyCallerId(getUnknownPhoneNumbers())
        }
    }
}
