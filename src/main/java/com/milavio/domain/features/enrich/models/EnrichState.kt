/*
 * Sealed set of enrich progress states; UpToDate, Processing and Done carry data, while Preparing
 * and NoMatches are singletons.
 */
package com.milavio.domain.features.enrich.models

sealed interface EnrichState {
    data class UpToDate(val count: Int) : EnrichState

    object Preparing : EnrichState

    data class Processing(val percent: Float) : EnrichState

    object NoMatches : EnrichState

    data class Done(val result: List<EnrichedContactModel>) : EnrichState
}
