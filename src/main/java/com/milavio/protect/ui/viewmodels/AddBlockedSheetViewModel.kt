/*
 * Runs a sheet that lets the user block or unblock either a typed phone number or a contact,
 * switching the state between a contacts mode and a numbers mode. At start it collects the
 * contacts flow, and every emission picks the mode again. Number events overwrite the shared
 * phoneNumberInput buffer and then rebuild the numbers state from it. Block and unblock calls go
 * to the interactor first and rebuild the state afterwards.
 */
package com.milavio.protect.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.block_numbers.BlockNumberInteractor
import com.milavio.domain.features.contacts.ContactsInteractor
import com.milavio.protect.contract.add_blocked_sheet.AddBlockedSheetEvent
import com.milavio.protect.contract.add_blocked_sheet.AddBlockedSheetSideEffect
import com.milavio.protect.contract.add_blocked_sheet.AddBlockedSheetState
import com.milavio.protect.contract.add_blocked_sheet.SheetMode
import com.milavio.utils.formatPhoneNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddBlockedSheetViewModel(
    val contactInteractor: ContactsInteractor,
    val blockedNumberInteractor: BlockNumberInteractor,
) : BaseViewModel<AddBlockedSheetState, AddBlockedSheetEvent, AddBlockedSheetSideEffect>(
    AddBlockedSheetState(),
) {
    /**
     * Only the contacts collector writes this flag, always on Main; refreshNumbersState reads it
     * to decide whether the user may switch back to contacts.
     */
    private var hasContacts = false
    /**
     * One buffer is shared by every number event, and each event replaces its whole content.
     * Block, unblock and refresh read it when they run, so they act on the latest input.
     */
    private val phoneNumberInput = StringBuilder()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Each emission moves to Main before writing the flag and the state. Contacts mode is
            // shown only when permission is granted and the list is non-empty; an empty list, or
            // no permission, falls back to numbers mode.
            contactInteractor.contactsFlow.collect { contacts -> withContext(Dispatchers.Main) {
                hasContacts = contacts.isNotEmpty()

                if (contactInteractor.hasPermission && hasContacts) {
                    showContactsMode()
                } else {
                    refreshNumbersState()
                }
            } }
        }
    }

    override fun processEvent(event: AddBlockedSheetEvent) {
        when (event) {
            is AddBlockedSheetEvent.OnNumbersMode -> {
                phoneNumberInput.clear()
                phoneNumberInput.append(event.phoneNumber)
                viewModelScope.launch { refreshNumbersState() }
            }

            is AddBlockedSheetEvent.OnUpdateNumber -> {
                phoneNumberInput.clear()
                phoneNumberInput.append(event.phoneNumber)
                viewModelScope.launch { refreshNumbersState() }
            }

            AddBlockedSheetEvent.OnBlockNumber -> {
                viewModelScope.launch {
                    blockedNumberInteractor.blockNumber(phoneNumberInput.toString())
                    // Block status is read again only after a 300 ms pause following the call.
                    delay(300)
                    refreshNumbersState()
                }
            }

            AddBlockedSheetEvent.OnUnblockNumber -> {
                viewModelScope.launch {
                    blockedNumberInteractor.unblockNumber(phoneNumberInput.toString())
                    delay(300)
                    refreshNumbersState()
                }
            }

            is AddBlockedSheetEvent.OnBlockContact -> {
                viewModelScope.launch {
                    // After a contact block or unblock, the sheet stays in contacts mode.
                    blockedNumberInteractor.blockContactById(event.contactId)
                    showContactsMode()
                }
            }

            is AddBlockedSheetEvent.OnUnblockContact -> {
                viewModelScope.launch {
                    blockedNumberInteractor.unblockContactById(event.contactId)
                    showContactsMode()
                }
            }

            AddBlockedSheetEvent.OnContactMode -> {
                viewModelScope.launch {
                    showContactsMode()
                }
            }
        }
    }

    /**
     * Builds NumbersMode from the raw buffer. The name is taken from the first matching contact,
     * and it is null when the lookup returns null or an empty list. For example, a number with no
     * saved contact shows no name.
     */
    private suspend fun refreshNumbersState() {
        val formatted = formatPhoneNumber(
            phoneNumberInput.toString(),
            contactInteractor.countryCode,
        )
        val current = viewState.value
        // Captured before the suspending lookup, so a concurrent contacts update doesn't change it midway
        val canShowContacts = contactInteractor.hasPermission && hasContacts
        val isBlocked = blockedNumberInteractor.isNumberBlocked(phoneNumberInput.toString())
        val contactName = contactInteractor.getContactsByPhone(
            phoneNumberInput.toString(),
        )?.firstOrNull()?.name
        updateViewState(
            current.copy(
                SheetMode.NumbersMode(
                    formatted,
                    isBlocked,
                    contactName,
                    canShowContacts,
                ),
            ),
        )
    }

    private fun showContactsMode() {
        // The positional copy argument sets the first state property, which is the sheet mode.
        val fullState = viewState.value
        updateViewState(
            fullState.copy(
                SheetMode.ContactsMode,
            ),
        )
    }
}
