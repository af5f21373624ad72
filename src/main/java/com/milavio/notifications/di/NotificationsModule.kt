/*
 * Registers a Koin ViewModel factory that builds NotificationsViewModel, with get() supplying its
 * settings repository.
 */
package com.milavio.notifications.di

import com.milavio.notifications.ui.viewmodel.NotificationsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val notificationsModule = module {
    viewModel { NotificationsViewModel(get()) }
}
