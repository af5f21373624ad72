/*
 * Koin module that registers AboutViewModel, with Koin resolving its constructor dependencies
 * through viewModelOf.
 */
package com.milavio.about.di

import com.milavio.about.AboutViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val aboutModule = module {
    viewModelOf (::AboutViewModel)
}
