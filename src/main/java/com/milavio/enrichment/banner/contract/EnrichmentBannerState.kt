/*
 * Banner UI state. Both flags start false and stay false until the view model's first update.
 */
package com.milavio.enrichment.banner.contract

data class EnrichmentBannerState(
    val showBanner: Boolean = false,
    val enrichmentAvailable: Boolean = false,
)
