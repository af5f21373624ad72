/*
 * Declares a Koin module that lets Koin build StyleViewMoel through its constructor reference.
 */
package com.milavio.style.di

import com.milavio.style.ui.viewmodel.StyleViewMoel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val styleModule = module {
    viewModelOf(::StyleViewMoel)
}
