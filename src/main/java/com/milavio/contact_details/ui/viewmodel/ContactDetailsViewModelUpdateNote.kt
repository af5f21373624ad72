package com.milavio.contact_details.ui.viewmodel

import com.milavio.contact_details.contract.ContactDetailsEvent
import kotlinx.coroutines.delay

/**
 * Persists an updated note for the currently-displayed contact, waits 300ms and then
 * asks the interactor to refresh the contacts. Does nothing when no contact id is known.
 */
internal suspend fun ContactDetailsViewModel.updateNote(
    contactId: Long?,
    event: ContactDetailsEvent,
) {
    contactId ?: return

    contactsInteractor.addUpdateSingleNote(
        contactId = contactId,
        note = (event as ContactDetailsEvent.OnUpdateNote).note,
    )

    delay(300L)

    // The refresh starts only after the save call returns and 300ms pass; cancelling the coroutine
    // during the pause skips it.
    contactsInteractor.refreshContacts()
}
