/*
 * Passes contact lists on to the downstream collector only when they are non-empty; an empty
 * upstream emission produces no emission at all.
 */
package com.milavio.di

import com.milavio.domain.features.contacts.models.ContactDetails

import kotlinx.coroutines.flow.FlowCollector

class ContactDetailsByPhoneFilterCollector(
    private val downstream: FlowCollector<List<ContactDetails>>
) : FlowCollector<List<ContactDetails>> {
    override suspend fun emit(value: List<ContactDetails>) {
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
