/*
 * Koin module registering LoginViewModel, whose constructor dependencies Koin resolves by type.
 */
package com.milavio.login.di

import com.milavio.login.ui.viewmodel.LoginViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val loginModule =
    module {
        viewModelOf(::LoginViewModel)
    }
