/*
 * Builds one Koin module that registers two view models with viewModelOf and exposes it through
 * enrichProcessModule.
 */
package com.milavio.enrichment.process.di

import com.milavio.enrichment.description.EnrichmentDescriptionViewModel
import com.milavio.enrichment.process.EnrichProcessViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

private val module = module {
    registerViewModels()
}

/**
 * The getter returns the same instance on every access, since the private module value is built
 * only once.
 */
val enrichProcessModule: Module get() = module

private fun Module.registerViewModels() {
    viewModelOf(::EnrichProcessViewModel)
    viewModelOf(::EnrichmentDescriptionViewModel)
}
