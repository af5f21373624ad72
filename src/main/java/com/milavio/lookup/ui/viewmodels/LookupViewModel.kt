/*
 * The view model behind a phone-number lookup screen, which first matches each entered number
 * against device contacts and runs a caller-ID lookup only when no contact matches and the number
 * passes strict validation. Results reach LookupState through copyWithUpdate, while navigation,
 * dialing and contact actions go out as side effects. Two collectors started in init react to
 * outside changes: a number handed back through saved state, and a contacts refresh that repeats
 * the lookup for the number stored by OnRefresh. lookupJob and caller are shared between the
 * lookup path and the add-contact event, so each new number cancels the previous job and clears
 * caller first.
 */
package com.milavio.lookup.ui.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.call_log.CallLogRepository
import com.milavio.domain.features.caller_id.CallerIdInteractor
import com.milavio.domain.features.caller_id.models.Caller
import com.milavio.domain.features.clipboard.ClipboardInteractor
import com.milavio.domain.features.contacts.ContactsInteractor
import com.milavio.domain.features.phone_call.SystemActivitiesInteractor
import com.milavio.domain.features.snackbar.SnackBarCommander
import com.milavio.lookup.R
import com.milavio.lookup.contract.LookupEvent
import com.milavio.lookup.contract.LookupSideEffect
import com.milavio.lookup.contract.LookupState
import com.milavio.lookup.contract.copyWithUpdate
import com.milavio.lookup.data.DetectedContact
import com.milavio.utils.isValidPhoneNumber
import com.milavio.utils.isValidPhoneNumberStrict
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LookupViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val contactsInteractor: ContactsInteractor,
    private val callerIdInteractor: CallerIdInteractor,
    private val snackBarCommander: SnackBarCommander,
    private val clipboardInteractor: ClipboardInteractor,
    private val callLogRepository: CallLogRepository,
    private val systemActivitiesInteractor: SystemActivitiesInteractor,
) : BaseViewModel<LookupState, LookupEvent, LookupSideEffect>(
    initialState = LookupState(),
) {

    /**
     * Set only when the caller-ID lookup finds a caller that exists on the server; its name
     * prefills the AddNewContact side effect.
     */
    private var caller: Caller? = null

    /**
     * The running caller-ID lookup, if any; whether it is non-null decides the isSearching flag
     * written at the end of onPhoneNumberUpdated.
     */
    private var lookupJob: Job? = null

    // Number to look up again once the refreshed contacts are emitted
    private var pendingPhoneNumber: String? = null

    init {
        viewModelScope.launch(Dispatchers.Default) {
            // The flow starts with null, which is skipped; after a 200 ms delay, a returned number
            // is forwarded as BackFromMore only if it passes the loose check.
            savedStateHandle.getStateFlow<String?>("modifiedPhoneNumber", null).collect { phoneNumber ->
                phoneNumber ?: return@collect
                delay(200)
                if (isValidPhoneNumber(phoneNumber)) sendSideEffect(LookupSideEffect.BackFromMore(phoneNumber))
            }
        }
        // Contacts are collected on IO, but pendingPhoneNumber is read and the lookup rerun on
        // Main, the same thread as the event handlers that touch this state.
        viewModelScope.launch(Dispatchers.IO) {
            contactsInteractor.contactsFlow.collect {
                withContext(Dispatchers.Main) {
                    // onPhoneNumberUpdated clears pendingPhoneNumber, so only the first emission
                    // after an OnRefresh repeats the lookup; emissions with nothing pending do
                    // nothing.
                    pendingPhoneNumber?.let {
                        delay(200)
                        onPhoneNumberUpdated(it)
                    }
                }
            }
        }
    }

    /**
     * Two checks with different roles: isPhone is the loose result shown as isValid in the state,
     * while isValid is the strict check with the country code and decides whether a remote lookup
     * is started.
     */
    private fun onPhoneNumberUpdated(phoneNumber: String) {
        pendingPhoneNumber = null
        val isPhone = isValidPhoneNumber(phoneNumber)
        val isValid = isValidPhoneNumberStrict(phoneNumber, contactsInteractor.countryCode)

        lookupJob?.cancel()
        lookupJob = null
        caller = null

        // A blank number skips the contact search and counts as no match.
        val localContacts = phoneNumber.takeIf { it.isNotBlank() }?.let(::searchContactsByPhone) ?: emptyList()
        // A contact match ends here: no caller-ID lookup runs, the matches are shown and
        // lookupResults is cleared.
        if (localContacts.isNotEmpty()) {
            return updateViewState(
                viewState.value.copyWithUpdate(
                    phoneNumber,
                    isValid = isPhone,
                    isSearching = false,
                    contactsDetected = localContacts,
                    lookupResults = emptyList(),
                ),
            )
        }
        if (isValid) {
            // Each outcome clears isSearching: a caller that exists on the server becomes one
            // DetectedContact with contactId -1; a caller not on the server sets lookupResults to
            // null; no caller gives an empty list.
            lookupJob = viewModelScope.launch {
                val localCaller = callerIdInteractor.getCallerByPhone(phoneNumber)
                if (localCaller != null) {
                    if (localCaller.isExistOnServer) {
                        caller = localCaller
                        updateViewState(
                            viewState.value.copyWithUpdate(
                                isSearching = false,
                                lookupResults = listOf(
                                    DetectedContact(
                                        contactId = -1L,
                                        name = localCaller.name.orEmpty(),
                                        phone = localCaller.phone,
                                        regionCode = contactsInteractor.countryCode,
                                    ),
                                ),
                            ),
                        )
                    } else updateViewState(viewState.value.copyWithUpdate(isSearching = false, lookupResults = null))
                } else updateViewState(viewState.value.copyWithUpdate(isSearching = false, lookupResults = emptyList()))
            }
        }
        // Reached only when no contact matched; both lists are reset and isSearching is true only
        // if a lookup job was launched above.
        updateViewState(
            viewState.value.copyWithUpdate(
                phoneNumber = phoneNumber,
                isValid = isPhone,
                isSearching = lookupJob != null,
                contactsDetected = emptyList(),
                lookupResults = emptyList(),
            ),
        )
    }

    /**
     * Maps each (contact, phone) pair into a DetectedContact tagged with the query and current
     * country code, using the matched number from pair.second as its phone.
     */
    private fun searchContactsByPhone(query: String): List<DetectedContact> {
        return contactsInteractor.searchContactByPhone(query).map { pair ->
            DetectedContact(
                query,
                contactId = pair.first.contactId.toLong(),
                name = pair.first.name,
                photoUri = pair.first.photoUri,
                phone = pair.second,
                regionCode = contactsInteractor.countryCode,
            )
        }
    }

    /**
     * Apart from OnUpdatePhone and OnRefresh, actions take the number from the current screen
     * state rather than from the event.
     */
    override fun processEvent(event: LookupEvent) {
        when (event) {
            LookupEvent.OnContactDetails -> {
                sendSideEffect(LookupSideEffect.NavigateToContactDetails(viewState.value.screenState.phoneNumber))
            }
            LookupEvent.OnMore -> {
                sendSideEffect(LookupSideEffect.NavigateToMore(viewState.value.screenState.phoneNumber))
            }
            is LookupEvent.OnUpdatePhone -> onPhoneNumberUpdated(event.phoneNumber)
            is LookupEvent.OnMakeCall -> {
                viewModelScope.launch {
                    systemActivitiesInteractor.callPhone(viewState.value.screenState.phoneNumber, analyticsContext = "dialpad_digits_dial")
                }
            }
            is LookupEvent.OnGetRecentNumber -> {
                viewModelScope.launch {
                    callLogRepository.getLastDialedNumber()?.let {
                        sendSideEffect(LookupSideEffect.SetNumber(it))
                    }
                }
            }
            is LookupEvent.OnSendMessage -> {
                viewModelScope.launch {
                    systemActivitiesInteractor.sendSmsMessage(viewState.value.screenState.phoneNumber)
                }
            }
            LookupEvent.OnAddContact -> {
                viewModelScope.launch {
                    sendSideEffect(LookupSideEffect.AddNewContact(viewState.value.screenState.phoneNumber, caller?.name))
                }
            }
            LookupEvent.OnAddToExistingContact -> {
                viewModelScope.launch {
                    sendSideEffect(LookupSideEffect.AddToExistingContact(viewState.value.screenState.phoneNumber))
                }
            }
            is LookupEvent.OnRefresh -> {
                viewModelScope.launch {
                    // Stored before the refresh so that the contacts collector in init repeats the
                    // lookup for this number once updated contacts are emitted.
                    pendingPhoneNumber = event.phoneNumber
                    contactsInteractor.refreshContacts()
                }
            }
            LookupEvent.OnCopyToClipboard -> {
                viewState.value.screenState.phoneNumber.let { text ->
                    clipboardInteractor.putToClipboard(text, false)
                    // The snackbar confirms the copy once the number is on the clipboard.
                    snackBarCommander.postMessage(R.string.CoreResStringsCopied)
                }
            }
        }
    }
}
