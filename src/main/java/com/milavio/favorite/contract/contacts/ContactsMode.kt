package com.milavio.favorite.contract.contacts

/**
 * Pairs the contact list with plain browsing or an editing state that carries selected Long keys
 * and two flags; both start as an empty indexed list.
 */
sealed interface ContactsMode {

    val contactList: ContactList

    data class NormalMode(
        override val contactList: ContactList = ContactList.Indexed()
    ) : ContactsMode

    data class EditMode(
        override val contactList: ContactList = ContactList.Indexed(),
        val selected: HashSet<Long> = hashSetOf(),
        val areSelectedFavorite: Boolean = false,
        val areSelectedBlocked: Boolean = false
    ) : ContactsMode
}
