/*
 * Sealed set of contact list screen actions, so a handler can match every case exhaustively.
 */
package com.milavio.contact_list.contract

import com.milavio.core.design_system.model.OnOffItem

sealed interface ContactListEvent {
    data class OnTopItemClick(val item: ContactListItem) : ContactListEvent

    data object OnCloseDialog : ContactListEvent

    /**
     * Pairs the chosen option with the top item it was picked for.
     */
    data class OnItemHasChosen(
        val item: OnOffItem,
        val type: ContactListItem,
    ) : ContactListEvent

    data class OnBottomItemClick(
        val item: ContactListSwitchItem,
        val selected: Boolean,
    ) : ContactListEvent
}
