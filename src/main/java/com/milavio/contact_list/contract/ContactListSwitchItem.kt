/*
 * Defines the contact list's on/off switch options as a sealed set of OnOffItem subclasses, each
 * carrying a string resource title, an optional value and a selected flag.
 */
package com.milavio.contact_list.contract

import com.milavio.contact_list.R
import com.milavio.core.design_system.model.OnOffItem

sealed class ContactListSwitchItem : OnOffItem() {

    companion object {

        /**
         * Holds only ShowOnlyContactsWithPhones, created with its defaults, so it starts
         * unselected.
         */
        val allItems: List<ContactListSwitchItem> = listOf(
            ShowOnlyContactsWithPhones()
        )

    }

    data class ShowFrequentlyUsedContacts(
        override val titleId: Int = R.string.CoreResStringsShowFrequentlyUsedContacts,
        override val value: String? = null,
        override val selected: Boolean = false
    ) : ContactListSwitchItem()

    data class ShowOnlyContactsWithPhones(
        override val titleId: Int = R.string.CoreResStringsShowOnlyContactsWithPhones,
        override val value: String? = null,
        override val selected: Boolean = false
    ) : ContactListSwitchItem()

}
