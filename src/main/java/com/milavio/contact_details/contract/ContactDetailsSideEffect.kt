/*
 * Lists the one-off events the details screen emits: going back, opening another details screen,
 * adding or editing a contact, starting enrichment and clearing focus.
 */
package com.milavio.contact_details.contract

sealed interface ContactDetailsSideEffect {
    data object NavigateBack : ContactDetailsSideEffect
    data class NavigateToDetails(val phone: String?, val contactId: Long?, val title: String) :
        ContactDetailsSideEffect

    data object StartEnrichment : ContactDetailsSideEffect

    data class AddNewContact(val phone: String, val name: String?) : ContactDetailsSideEffect
    data class EditContact(val contactId: Long) : ContactDetailsSideEffect
    data object ClearFocus : ContactDetailsSideEffect
}
