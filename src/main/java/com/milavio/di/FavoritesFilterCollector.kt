/*
 * Wraps a downstream collector so that each list coming from upstream is cut down to favorites
 * before it is passed on.
 */
package com.milavio.di

import com.milavio.domain.features.contacts.models.ContactDetails
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the contacts marked as favorite, sorted.
class FavoritesFilterCollector(
        private val collector: FlowCollector<List<ContactDetails>>,
        private val impl: ContactsInteractorImpl
) : FlowCollector<List<ContactDetails>> {

    override suspend fun emit(value: List<ContactDetails>) {
        val filtered = value
                .filter { impl.favoriteStatuses[it.id] == true }
                .sortedWith(FavoritesSortComparator())
        collector.emit(filtered)
    }
}
