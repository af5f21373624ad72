/*
 * Yields the contact matching the given number and region from every upstream list via
 * ContactDetailsByPhoneMapCollector, emitting once per list, null included.
 */
package com.milavio.di

import com.milavio.domain.features.contacts.models.ContactDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactDetailsByPhoneMapFlow(
    private val upstream: Flow<List<ContactDetails>>,
    private val number: String,
    private val region: String
) : Flow<ContactDetails?> {
    override suspend fun collect(collector: FlowCollector<ContactDetails?>) {
        upstream.collect(ContactDetailsByPhoneMapCollector(collector, number, region))
    }
}
