/*
 * Top-level contact list settings rows, each carrying a string resource title and an optional
 * current value text.
 */
package com.milavio.contact_list.contract

import com.milavio.contact_list.R
import com.milavio.core.design_system.model.BaseItem

sealed class ContactListItem : BaseItem() {
    companion object {
        /**
         * Only sort order and display order are listed by default; ContactsDoDisplay is left out
         * of this list.
         */
        val allItems = listOf(SortOrder(), DisplayOrder())
    }

    data class ContactsDoDisplay(
        override val titleId: Int = R.string.CoreResStringsContactsToDisplay,
        override val value: String? = null,
    ) : ContactListItem()

    data class SortOrder(
        override val titleId: Int = R.string.CoreResStringsSortOrder,
        override val value: String? = null,
    ) : ContactListItem()

    data class DisplayOrder(
        override val titleId: Int = R.string.CoreResStringsDisplayOrder,
        override val value: String? = null,
    ) : ContactListItem()
}
