/*
 * Full screen state: the row lists plus the dialog state, starting at None.
 */
package com.milavio.contact_list.contract

data class ContactListState(
    val screenState: ContactListScreenState = ContactListScreenState(),
    val dialogState: ContactsListDialogState = ContactsListDialogState.None,
)
