/*
 * Turns a source flow of contact lists into a favorites-only flow. Each collection subscribes to
 * the source and sends every emission through FavoritesFilterCollector.
 */
package com.milavio.di

import com.milavio.domain.features.contacts.models.ContactDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoritesFlow(
        private val source: Flow<List<ContactDetails>>,
        private val impl: ContactsInteractorImpl
) : Flow<List<ContactDetails>> {

    override suspend fun collect(collector: FlowCollector<List<ContactDetails>>) {
        source.collect(FavoritesFilterCollector(collector, impl))
    }
}
