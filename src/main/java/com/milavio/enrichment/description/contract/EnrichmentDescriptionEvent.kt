/*
 * User actions the enrichment description screen can send: accepting or declining the terms,
 * opening the privacy notice, and starting a search.
 */
package com.milavio.enrichment.description.contract

import com.milavio.libraries.core.compose.BaseEvent

sealed interface EnrichmentDescriptionEvent : BaseEvent {
    object OnAcceptTermsClick : EnrichmentDescriptionEvent
    object OnDeclineTermsClick : EnrichmentDescriptionEvent
    object OpenPrivacyNotice : EnrichmentDescriptionEvent
    object OnSearchClick : EnrichmentDescriptionEvent
}
