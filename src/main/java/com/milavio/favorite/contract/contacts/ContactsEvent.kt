/*
 * Defines every user intent of the contacts screen as a sealed interface, so a handler can match
 * them exhaustively in a `when` without an else branch. Events without data are singleton objects;
 * the others are data classes carrying a contact id, query or flag.
 */
package com.milavio.favorite.contract.contacts

sealed interface ContactsEvent {
    data class OnEnableContactsObserving(val enable: Boolean) : ContactsEvent
    data class OnSearch(val query: String) : ContactsEvent
    data object OnRefresh : ContactsEvent
    data class OnSelectContact(val id: Long) : ContactsEvent
    data class OnDeselectContact(val id: Long) : ContactsEvent
    data object OnSelectAll : ContactsEvent
    data object OnDeselectAll : ContactsEvent
    data class OnToggleContact(val id: Long) : ContactsEvent

    data object OnEnrichmentClick : ContactsEvent

    data object OnShareContacts : ContactsEvent
    /**
     * With the default of true this event marks contacts as favourite; passing false gives the
     * opposite request.
     */
    data class OnSetContactsFavorite(val isFavorite: Boolean = true) : ContactsEvent
    data class OnBlockContacts(val block: Boolean = true) : ContactsEvent
    data object OnDeleteContacts : ContactsEvent

    data class OnContactDetails(val id: Long) : ContactsEvent
    /**
     * Unless savePhoneAsDefault is set, the call request leaves the contact's default number as it
     * is.
     */
    data class OnMakeCall(
        val number: String,
        val contactId: Long,
        val savePhoneAsDefault: Boolean = false
    ) : ContactsEvent
    data class OnMultipleNumbersCall(val contactId: Long) : ContactsEvent

    data object OnAddNewContact : ContactsEvent

    /** Enter edit mode and optionally pre-select [ids]. */
    data class OnEditMode(
        val ids: Set<Long>? = null,
        val cleanSearch: Boolean = true,
    ) : ContactsEvent

    /** Leave edit mode. */
    data object OnNormalMode : ContactsEvent


    data object OnCloseDialog : ContactsEvent
    data object OnDeletionConfirmed : ContactsEvent
    /**
     * Unlike OnBlockContacts, block has no default here, so the sender must always state the
     * direction.
     */
    data class OnBlockingConfirmed(val block: Boolean) : ContactsEvent
    data object OnCleanSearchRecent : ContactsEvent
}
