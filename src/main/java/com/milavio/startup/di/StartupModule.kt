package com.milavio.startup.di

import com.milavio.startup.ui.viewmodel.StartupViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Koin module for Startup feature dependencies.
 */
val startupModule: Module = module {
    defineModule(this)
}

private fun defineModule(module: Module) {
    // ViewModel - automatically resolves dependencies from Koin
    with(module) {
        // A new constructor parameter needs its own Koin definition, or creating the ViewModel
        // fails.
        viewModelOf(::StartupViewModel)
    }
}
