/*
 * Implements FavoritesRepository by forwarding each call straight to ContactsSource: reading the
 * contact-id-to-starred map, starring one contact, or changing many contacts in one IN-clause
 * update.
 */
package com.milavio.data.features.contacts

import com.milavio.domain.features.contacts.FavoritesRepository

class FavoritesRepositoryImpl(val contactsSource: ContactsSource) :
    FavoritesRepository {

    override fun getFavoriteContacts() = contactsSource.getFavoriteContacts()

    override suspend fun setFavorite(contactId: Long, isFavorite: Boolean): Boolean =
        contactsSource.setContactFavorite(contactId, isFavorite)

    override suspend fun setFavoritesBulk(contactIds: Set<Long>, isFavorite: Boolean): Int =
        contactsSource.setFavoritesBulk(contactIds, isFavorite)
}
