/*
 * Screen state for the enrichment description, holding only which dialog is shown.
 */
package com.milavio.enrichment.description.contract

import com.milavio.libraries.core.compose.BaseViewState

data class EnrichDescriptionViewState(
    val dialogState: EnrichDescriptionDialogState,
) : BaseViewState
