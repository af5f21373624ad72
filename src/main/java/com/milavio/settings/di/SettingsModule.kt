/*
 * Declares a Koin module that supplies SettingsViewModel, built from its constructor's
 * dependencies.
 */
package com.milavio.settings.di

import com.milavio.settings.ui.viemodel.SettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val settingsModule = module {
    viewModelOf(::SettingsViewModel)
}
