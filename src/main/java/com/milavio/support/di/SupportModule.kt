/*
 * Koin module that builds SupportViewModel through its constructor, resolving each parameter by
 * type.
 */
package com.milavio.support.di

import com.milavio.support.ui.viewmodel.SupportViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val supportModule = module {
    viewModelOf(::SupportViewModel)
}
