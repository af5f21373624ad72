/*
 * Models the contact list's dialog: either none, or a choice among options.
 */
package com.milavio.contact_list.contract

import com.milavio.core.design_system.model.OnOffItem

sealed interface ContactsListDialogState {

    data object None : ContactsListDialogState

    /**
     * Pairs the selectable options with the ContactListItem they apply to.
     */
    data class ChooseValueFrom(
        val items: List<OnOffItem>,
        val item: ContactListItem
    ) : ContactsListDialogState

}
