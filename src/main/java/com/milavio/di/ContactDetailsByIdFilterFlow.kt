/*
 * Re-emits upstream contact lists through ContactDetailsByIdFilterCollector, so collectors never
 * see an empty list; each collect starts its own upstream collection.
 */
package com.milavio.di

import com.milavio.domain.features.contacts.models.ContactDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactDetailsByIdFilterFlow(
    private val upstream: Flow<List<ContactDetails>>
) : Flow<List<ContactDetails>> {
    override suspend fun collect(collector: FlowCollector<List<ContactDetails>>) {
        upstream.collect(ContactDetailsByIdFilterCollector(collector))
    }
}
