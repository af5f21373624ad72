/*
 * Registers Android system services and dialer components with Koin, resolving constructor
 * arguments from other definitions.
 */
package com.milavio.dialer.di

import android.media.AudioManager
import android.os.PowerManager
import android.telecom.TelecomManager
import com.milavio.dialer.domain.CallInteractor
import com.milavio.dialer.ui.viewmodel.InCallScreenViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * androidContext() needs an Android context supplied when Koin starts.
 */
val systemModule = module {
    single { androidContext().getSystemService(AudioManager::class.java) }
    single { androidContext().getSystemService(TelecomManager::class.java) }
    single { androidContext().getSystemService(PowerManager::class.java) }
}

val dialerModule = module {
    // One shared instance for the whole container.
    singleOf(::CallInteractor)

    // Instances are scoped to their ViewModel owner.
    viewModelOf(::InCallScreenViewModel)
}
