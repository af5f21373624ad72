/*
 * A one-shot signal from the banner view model telling the UI to start enrichment.
 */
package com.milavio.enrichment.banner.contract

sealed interface EnrichmentBannerSideEffect {
    data object StartEnrichment : EnrichmentBannerSideEffect
}
