/*
 * Defines one-off effects: an error text to show, whether the sheet may be hidden, and a signal
 * that enrichment has finished.
 */
package com.milavio.enrichment.process.contract

import com.milavio.libraries.core.compose.BaseSideEffect

sealed interface EnrichProcessSideEffect : BaseSideEffect {
    data class ShowError(val text: String) : EnrichProcessSideEffect
    data class SetSheetHideable(val isHideable: Boolean) : EnrichProcessSideEffect
    data object EnrichFinished : EnrichProcessSideEffect
}
