/*
 * Registers both what's-new ViewModels with Koin, so each gets its commander, router and
 * preferences interactor by constructor injection.
 */
package com.milavio.whats_new.di

import com.milavio.whats_new.ui.viewmodel.WhatsNewViewModel
import com.milavio.whats_new.ui.viewmodel.extended.WhatsNewExtViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module

val whatsNewModule = module {
    declareViewModels(this)
}

/**
 * Kept apart from the module block only for grouping; each viewModelOf line adds one
 * constructor-based ViewModel definition.
 */
private fun declareViewModels(module: Module) {
    module.apply {
        viewModelOf(::WhatsNewViewModel)
        viewModelOf(::WhatsNewExtViewModel)
    }
}
