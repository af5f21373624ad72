/*
 * Dialog shown on the enrichment description screen: either none or the opt-in prompt.
 */
package com.milavio.enrichment.description.contract

sealed interface EnrichDescriptionDialogState {
    object None : EnrichDescriptionDialogState
    object ShowOptIn : EnrichDescriptionDialogState
}
