/*
 * Declares favorite storage: read a per-contact flag map, set one flag, or set many.
 */
package com.milavio.domain.features.contacts

interface FavoritesRepository {
    fun getFavoriteContacts(): Map<Long, Boolean>
    suspend fun setFavorite(contactId: Long, isFavorite: Boolean): Boolean
    suspend fun setFavoritesBulk(contactIds: Set<Long>, isFavorite: Boolean): Int
}
