/*
 * Koin module registering CallerIdSettingsViewModel, whose constructor dependencies viewModelOf
 * resolves from the Koin graph.
 */
package com.milavio.caller_id_settings.di

import com.milavio.caller_id_settings.ui.viewmodel.CallerIdSettingsViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val callerIdSettingsModule = module {
    viewModelOf(::CallerIdSettingsViewModel)
}
