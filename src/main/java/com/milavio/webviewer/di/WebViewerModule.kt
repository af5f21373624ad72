/*
 * Registers WebViewerViewModel with Koin so that koinViewModel can construct it.
 */
package com.milavio.webviewer.di

import com.milavio.webviewer.ui.viewmodel.WebViewerViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val webViewerModule: Module =
    module {
        viewModelOf(::WebViewerViewModel)
    }
