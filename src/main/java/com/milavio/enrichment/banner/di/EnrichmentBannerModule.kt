/*
 * Registers the banner view model with Koin, which supplies its three constructor dependencies
 * from the graph.
 */
package com.milavio.enrichment.banner.di

import com.milavio.enrichment.banner.ui.viewmodel.EnrichmentBannerViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val enrichmentBannerModule =
    module {
        viewModelOf(::EnrichmentBannerViewModel)
    }
