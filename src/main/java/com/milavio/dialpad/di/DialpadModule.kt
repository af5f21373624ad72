/*
 * Factory that builds a new DialPadViewModel on every lookup from a passed phone number, with
 * clipboard enabled and three resolved dependencies.
 */
package com.milavio.dialpad.di

import com.milavio.dialpad.ui.viewmodel.DialPadViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val dialPadModule: Module = module {
    factory { (phoneNumber: String) ->
        DialPadViewModel(
            phoneNumber,
            true,
            get(),
            get(),
            get()
        )
    }
}
