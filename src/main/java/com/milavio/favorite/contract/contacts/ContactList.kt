/*
 * Models the shown contacts as either a character-keyed grouping or a search result, with shared
 * accessors that branch on the variant.
 */
package com.milavio.favorite.contract.contacts

import com.milavio.domain.features.contacts.models.ContactDetails

sealed interface ContactList {

    /**
     * Indexed takes the count from totalCount on its grouping, while Searched counts its list.
     */
    val total: Int
        get() = when (this) {
            is Indexed -> groupedContacts.totalCount
            is Searched -> contacts.size
        }

    val searchQuery: String?
        get() = when (this) {
            is Indexed -> null
            is Searched -> query
        }

    data class Indexed(
        val groupedContacts: Map<Char, List<ContactDetails>> = emptyMap()
    ) : ContactList

    data class Searched(
        var query: String,
        val contacts: List<ContactDetails> = emptyList()
    ) : ContactList
}
