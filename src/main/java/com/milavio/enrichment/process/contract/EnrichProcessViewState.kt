/*
 * Pairs screen and dialog state; by default it starts in Processing with no percentage and no
 * dialog.
 */
package com.milavio.enrichment.process.contract

import com.milavio.libraries.core.compose.BaseViewState

data class EnrichProcessViewState(
    val screenState: EnrichScreenState = EnrichScreenState.Processing(null),
    val dialogState: EnrichDialogState = EnrichDialogState.None,
) : BaseViewState
