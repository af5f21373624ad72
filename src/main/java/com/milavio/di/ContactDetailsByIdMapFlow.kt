/*
 * Yields the contact with the given id from every upstream list via
 * ContactDetailsByIdMapCollector, emitting once per list, null included.
 */
package com.milavio.di

import com.milavio.domain.features.contacts.models.ContactDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactDetailsByIdMapFlow(
    private val upstream: Flow<List<ContactDetails>>,
    private val id: Long
) : Flow<ContactDetails?> {
    override suspend fun collect(collector: FlowCollector<ContactDetails?>) {
        upstream.collect(ContactDetailsByIdMapCollector(collector, id))
    }
}
