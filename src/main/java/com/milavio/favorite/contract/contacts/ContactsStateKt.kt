/*
 * Builds changed copies of contact lists and modes in which each null argument keeps the current
 * value. ContactsMode.copyWithUpdates first rebuilds its contactList through
 * ContactList.copyWithUpdates, then copies the mode. The selection set and both flags apply only
 * in EditMode.
 */
@file:JvmName("ContactsStateKt")

package com.milavio.favorite.contract.contacts

import com.milavio.domain.features.contacts.models.ContactDetails

/**
 * Adds the list sizes of every letter group, so an empty map gives 0 and groups of 2 and 3 give 5.
 */
val Map<Char, List<ContactDetails>>.totalCount: Int
   get() = values.sumOf { it.size }

fun ContactList.copyWithUpdates(
   groupedContacts: Map<Char, List<ContactDetails>>? = null,
   contacts: List<ContactDetails>? = null,
   searchQuery: String? = null
): ContactList {
   // Indexed ignores contacts and searchQuery, and Searched ignores groupedContacts, so passing
   // null can never clear a field.
   return when (this) {
      is ContactList.Indexed -> {
         copy(
            groupedContacts = groupedContacts ?: this.groupedContacts
         )
      }

      is ContactList.Searched -> {
         copy(
            query = searchQuery ?: this.query,
            contacts = contacts ?: this.contacts
         )
      }
   }
}

fun ContactsMode.copyWithUpdates(
   groupedContacts: Map<Char, List<ContactDetails>>? = null,
   contacts: List<ContactDetails>? = null,
   searchQuery: String? = null,
   selected: HashSet<Long>? = null,
   areSelectedFavorite: Boolean? = null,
   areSelectedBlocked: Boolean? = null
): ContactsMode {
   val newContactList = contactList.copyWithUpdates(groupedContacts, contacts, searchQuery)

   return when (this) {
      is ContactsMode.NormalMode -> {
         copy(
            contactList = newContactList
         )
      }

      is ContactsMode.EditMode -> {
         copy(
            contactList = newContactList,
            selected = selected ?: this.selected,
            areSelectedFavorite = areSelectedFavorite ?: this.areSelectedFavorite,
            areSelectedBlocked = areSelectedBlocked ?: this.areSelectedBlocked
         )
      }
   }
}
