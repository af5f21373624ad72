/*
 * Effects the enrichment description screen can emit; its only one opens the flow activity.
 */
package com.milavio.enrichment.description.contract

import com.milavio.libraries.core.compose.BaseSideEffect

sealed interface EnrichmentDescriptionSideEffect : BaseSideEffect {
    object OpenFlowActivity : EnrichmentDescriptionSideEffect
}
