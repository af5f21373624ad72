package com.milavio.contact_details.ui.viewmodel

import com.milavio.contact_details.contract.ContactDetailsEvent

/**
 * Forwards the user's favourite toggle to the contacts interactor. Does nothing when
 * no contact id is known.
 */
internal suspend fun ContactDetailsViewModel.setFavorite(
    contactId: Long?,
    event: ContactDetailsEvent,
) {
    contactId ?: return
    // The cast throws for any event other than OnSetFavorite, so only that event may be routed
    // here.
    contactsInteractor.setFavorite(contactId, (event as ContactDetailsEvent.OnSetFavorite).isFavorite)
}
