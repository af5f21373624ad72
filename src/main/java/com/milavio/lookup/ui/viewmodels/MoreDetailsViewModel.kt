/*
 * Keeps the state of a screen that looks up device contacts matching one phone number. The UI
 * sends events to processEvent: OnUpdatePhone searches contacts and stores the number, a false
 * flag and the matches through copyWithUpdate, while OnExitScreen calls disableGradient(false).
 * The init block calls disableGradient(true) when the view model is built, so OnExitScreen must be
 * sent to reverse that call. The number passed to the constructor only seeds the initial screen
 * state and does not start a search.
 */
package com.milavio.lookup.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.contacts.ContactsInteractor
import com.milavio.domain.features.theme.ThemeInteractor
import com.milavio.lookup.contract.more.MoreDetailsEvent
import com.milavio.lookup.contract.more.MoreDetailsScreenState
import com.milavio.lookup.contract.more.MoreDetailsSideEffect
import com.milavio.lookup.contract.more.MoreDetailsState
import com.milavio.lookup.contract.more.copyWithUpdate
import com.milavio.lookup.data.DetectedContact
import kotlinx.coroutines.launch

class MoreDetailsViewModel(
    private val contactsInteractor: ContactsInteractor,
    private val themeInteractor: ThemeInteractor,
    phoneNumber: String = ""
) :
    BaseViewModel<MoreDetailsState, MoreDetailsEvent, MoreDetailsSideEffect>(
        initialState = MoreDetailsState(
            screenState = MoreDetailsScreenState(
                phoneNumber = phoneNumber
            )
        )
    ) {
    init {
        viewModelScope.launch {
            themeInteractor.disableGradient(true)
        }
    }

    private fun updatePhoneNumber(phoneNumber: String) {
        // A blank or whitespace-only number such as "  " skips the search and stores an empty
        // match list.
        val detectedContacts = if (phoneNumber.isNotBlank()) {
            findDetectedContacts(phoneNumber)
        } else {
            emptyList()
        }
        updateViewState(state = viewState.value.copyWithUpdate(phoneNumber, false, detectedContacts))
    }

    private fun findDetectedContacts(query: String): List<DetectedContact> {
        // In each result pair, first supplies id, name and photo and second the matched number;
        // every DetectedContact also keeps the raw query and reads countryCode again.
        return contactsInteractor.searchContactByPhone(query).map { contact ->
            val contactId = contact.first.contactId.toLong()
            val name = contact.first.name
            val photoUri = contact.first.photoUri
            val phoneNumber = contact.second
            DetectedContact(
                query,
                contactId,
                name,
                phoneNumber,
                photoUri,
                regionCode = contactsInteractor.countryCode
            )
        }
    }

    override fun processEvent(event: MoreDetailsEvent) {
        when (event) {
            is MoreDetailsEvent.OnUpdatePhone -> updatePhoneNumber(event.phoneNumber)
            // The theme call runs in a coroutine, so processEvent returns at once.
            MoreDetailsEvent.OnExitScreen -> viewModelScope.launch {
                themeInteractor.disableGradient(false)
            }
        }
    }
}
