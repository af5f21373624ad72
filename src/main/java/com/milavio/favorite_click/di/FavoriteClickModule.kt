/*
 * Koin module that registers FavoriteClickViewModel, letting Koin supply its constructor
 * arguments.
 */
package com.milavio.favorite_click.di

import com.milavio.favorite_click.ui.viewmodel.FavoriteClickViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val favoriteClickModule: Module = module {
    viewModelOf(::FavoriteClickViewModel)
}
