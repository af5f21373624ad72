/*
 * Maps each emitted contact list to its first entry whose id matches, emitting null when none
 * matches or the list is empty.
 */
package com.milavio.di

import com.milavio.domain.features.contacts.models.ContactDetails

import kotlinx.coroutines.flow.FlowCollector

class ContactDetailsByIdMapCollector(
    private val downstream: FlowCollector<ContactDetails?>,
    private val id: Long
) : FlowCollector<List<ContactDetails>> {
    override suspend fun emit(value: List<ContactDetails>) {
        downstream.emit(value.firstOrNull { it.id == id })
    }
}
