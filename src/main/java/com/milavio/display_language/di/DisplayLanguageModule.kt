/*
 * Registers the display-language view model as a Koin definition so it can be injected.
 */
package com.milavio.display_language.di

import com.milavio.display_language.ui.viewmodel.DisplayLanguageViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val displayLanguageModule = module {
    // viewModelOf fills the constructor's parameters from other Koin definitions.
    viewModelOf(::DisplayLanguageViewModel)
}
