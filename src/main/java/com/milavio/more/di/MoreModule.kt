package com.milavio.more.di

import com.milavio.more.ui.viewmodel.MoreViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Koin module for the More section, providing `MoreViewModel`.
 */
val moreModule = module {

    // Koin resolves MoreViewModel's constructor parameters, so each needs a definition in a loaded
    // module.
    viewModelOf(::MoreViewModel)
}
