/*
 * User actions the banner view model handles: closing the banner or starting enrichment.
 */
package com.milavio.enrichment.banner.contract

sealed interface EnrichmentBannerEvent {
    data object OnCloseBannerClick : EnrichmentBannerEvent
    data object OnEnrichButtonClick : EnrichmentBannerEvent
}
