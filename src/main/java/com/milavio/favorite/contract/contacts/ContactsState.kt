/*
 * Holds the contacts screen state; only mode has no default, the rest start empty, Contacts or
 * None.
 */
package com.milavio.favorite.contract.contacts

import com.milavio.domain.features.contacts.models.ContactDetails

data class ContactsState(
   val mode: ContactsMode,
   val recent: List<ContactDetails> = emptyList(),
   val purpose: ContactPurpose = ContactPurpose.Contacts(),
   val dialogState: DialogState = DialogState.None
)
