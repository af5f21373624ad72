/*
 * Holds the top and bottom row lists, seeded from each type's allItems.
 */
package com.milavio.contact_list.contract

data class ContactListScreenState(
    val topItems: List<ContactListItem> = ContactListItem.allItems,
    val bottomItems: List<ContactListSwitchItem> = ContactListSwitchItem.allItems,
)
