/*
 * Registers with Koin how to build the call summary view model, taking its three dependencies from
 * the container.
 */
package com.milavio.caller_id_popup.call_summary.di

import com.milavio.caller_id_popup.call_summary.CallSummaryViewModel
import com.milavio.domain.features.app.AppRepository
import com.milavio.domain.features.block_numbers.BlockNumberInteractor
import com.milavio.domain.features.phone_call.SystemActivitiesInteractor
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * With createdAtStart false, definitions here are not built eagerly when Koin starts.
 */
val callSummaryModule = module(
    createdAtStart = false
) {
    declareDefinitions(this)
}

private fun declareDefinitions(module: Module) {
    module.apply {
        // A factory yields a new view model on every request, and each get must find its own
        // definition registered elsewhere.
        factory<CallSummaryViewModel> {
            CallSummaryViewModel(
                get<BlockNumberInteractor>(),
                get<SystemActivitiesInteractor>(),
                get<AppRepository>(),
            )
        }
    }
}
