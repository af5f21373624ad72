/*
 * Main screen states; Processing's percent may be null, and Details pairs the contact results with
 * a flag for whether the button is enabled.
 */
package com.milavio.enrichment.process.contract

sealed interface EnrichScreenState {
    data class Processing(val percent: Float?) : EnrichScreenState
    data object NoMatches : EnrichScreenState
    data class UpToDate(val size: Int) : EnrichScreenState
    data class Summary(val size: Int) : EnrichScreenState
    data class Details(val result: List<EnrichedContactState>, val isButtonEnabled: Boolean) : EnrichScreenState
}
