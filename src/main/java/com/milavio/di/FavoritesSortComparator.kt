package com.milavio.di

import com.milavio.domain.features.contacts.models.ContactDetails

// Orders favorites by name, ignoring case.
class FavoritesSortComparator : Comparator<ContactDetails> {
    override fun compare(a: ContactDetails, b: ContactDetails): Int = a.name.compareTo(b.name, ignoreCase = true)
}
