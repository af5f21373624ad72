/*
 * Closed set of actions the lookup screen can send; being sealed, a when over them can cover every
 * case without an else branch.
 */
package com.milavio.lookup.contract

sealed interface LookupEvent {
    data object OnMore : LookupEvent
    data object OnAddContact : LookupEvent
    data object OnAddToExistingContact : LookupEvent
    data object OnContactDetails : LookupEvent
    data object OnCopyToClipboard : LookupEvent
    data object OnMakeCall : LookupEvent
    data object OnSendMessage : LookupEvent
    data object OnGetRecentNumber : LookupEvent
    /**
     * Only this and OnRefresh carry a phone number; every other event is a data-free singleton.
     */
    data class OnUpdatePhone(val phoneNumber: String) : LookupEvent
    data class OnRefresh(val phoneNumber: String) : LookupEvent
}
