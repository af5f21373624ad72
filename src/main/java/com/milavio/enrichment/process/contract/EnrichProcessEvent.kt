/*
 * Lists the user actions sent from the enrichment process screen; all are singleton objects except
 * OnCheckChanged, which carries a position and the new checked value.
 */
package com.milavio.enrichment.process.contract

import com.milavio.libraries.core.compose.BaseEvent

sealed interface EnrichProcessEvent : BaseEvent {
    object OnBackClick : EnrichProcessEvent
    object OnCloseSheet : EnrichProcessEvent
    object OnSelectAllClick : EnrichProcessEvent
    object OnEnrichContactsClick : EnrichProcessEvent
    object AcceptDialog : EnrichProcessEvent
    object DismissDialog : EnrichProcessEvent
    object Retry : EnrichProcessEvent
    class OnCheckChanged(val index: Int, val isChecked: Boolean) : EnrichProcessEvent
}
