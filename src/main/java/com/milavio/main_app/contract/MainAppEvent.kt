package com.milavio.main_app.contract

/**
 * User events for MainApp screen.
 */
sealed interface MainAppEvent {
    data object OnDismissLogin : MainAppEvent
    data object OnDismissWhatsNew : MainAppEvent
    data object OnShowCallLog : MainAppEvent
    /**
     * Unlike the data objects above, equality depends on phoneNumber, so identical numbers compare
     * equal.
     */
    data class OnShowDialpad(val phoneNumber: String) : MainAppEvent
    /**
     * Starts the enrichment flow. [cameFrom], when non-null, tells where the
     * flow was triggered from.
     */
    data class OnStartEnrichment(val cameFrom: String? = null) : MainAppEvent
}
