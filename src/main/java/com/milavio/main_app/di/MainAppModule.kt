/*
 * Registers the main app's two view models with Koin, so screens can get them through Koin's view
 * model lookup.
 */
package com.milavio.main_app.di

import com.milavio.main_app.ui.viewmodel.AppScreenViewModel
import com.milavio.main_app.ui.viewmodel.MainViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val mainAppModule =
    module {
        declareMainAppModule()
    }

private fun Module.declareMainAppModule() {
    viewModelOf(::MainViewModel)
    viewModelOf(::AppScreenViewModel)
}
