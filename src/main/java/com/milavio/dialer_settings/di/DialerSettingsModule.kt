/*
 * Registers DialerSettingsViewModel with Koin, which resolves its constructor parameters from the
 * graph.
 */
package com.milavio.dialer_settings.di

import com.milavio.dialer_settings.ui.viewmodel.DialerSettingsViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val dialerSettingsModule = module {
    viewModelOf(::DialerSettingsViewModel)
}
