/*
 * Applies each emitted ContactDetails to the view model, paired with more contact data that is
 * fetched again by the stored id on every emission.
 */
package com.milavio.contact_details.ui.viewmodel

import com.milavio.domain.features.contacts.models.ContactDetails
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that applies contact details to the ViewModel state.
 */
internal class ContactDetailsCollector(
    private val viewModel: ContactDetailsViewModel,
    private val contactId: Long,
) : FlowCollector<ContactDetails> {

    override suspend fun emit(value: ContactDetails) {
        val contact = viewModel.contactsInteractor.contactMoreDetailsById(contactId)
        viewModel.setContactsDetails(value, contact)
    }
}
