/*
 * Registers ProfileViewModel with Koin, filling its two constructor arguments from the container.
 */
package com.milavio.profile.di

import com.milavio.profile.ui.viewmodel.ProfileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val profileModule: Module = module {
    viewModel { ProfileViewModel(get(), get()) }
}
