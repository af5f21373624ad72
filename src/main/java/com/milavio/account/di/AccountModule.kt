/*
 * Registers AccountViewModel in a Koin module, resolving constructor parameters from Koin.
 */
package com.milavio.account.di

import com.milavio.account.ui.viewmodel.AccountViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val accountSettingsModule = module {
    viewModelOf(::AccountViewModel)
}
