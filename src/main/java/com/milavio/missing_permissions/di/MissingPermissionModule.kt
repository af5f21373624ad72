/*
 * Registers the three permission-screen ViewModels with Koin without eager creation; each
 * constructor argument is resolved from the graph by type through get().
 */
package com.milavio.missing_permissions.di

import com.milavio.missing_permissions.ui.viewmodel.DisclaimerViewModel
import com.milavio.missing_permissions.ui.viewmodel.MissingPermissionViewModel
import com.milavio.missing_permissions.ui.viewmodel.OptionalPermissionsBadgeViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val missingPermissionsModule = module(createdAtStart = false) {
    registerViewModels()
}

private fun Module.registerViewModels() {
    viewModel { DisclaimerViewModel(get()) }
    // Five get() calls fill the constructor parameters in order, each looked up by its declared
    // type.
    viewModel { MissingPermissionViewModel(get(),get(),get(),get(),get()) }
    viewModel { OptionalPermissionsBadgeViewModel(get(), get(), get(), get()) }
}
