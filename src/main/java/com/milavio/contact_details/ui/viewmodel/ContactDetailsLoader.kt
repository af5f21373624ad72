/*
 * Chooses one of three loading paths from the contact id and phone number, then feeds the results
 * into the view model. An id with no number loads details only. An id with a number combines
 * details with that contact's call log. A number alone matches a contact from the phone map in a
 * separate coroutine, while this call goes on to caller-id and call-log loading.
 */
package com.milavio.contact_details.ui.viewmodel

import com.milavio.domain.features.contacts.models.ContactDetails
import com.milavio.utils.normalizePhoneNumberSimpler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Loads the contact or phone number data into the [ContactDetailsViewModel].
 */
internal class ContactDetailsLoader(
    private val viewModel: ContactDetailsViewModel,
    private val contactId: Long?,
) {

    /**
     * Suspends while the chosen flow is collected. With neither an id nor a number, no branch
     * matches and it returns without changing state.
     */
    suspend fun load(scope: CoroutineScope) {
        when {
            contactId != null && viewModel.phoneNumber == null -> {
                when {
                    // Without contacts permission the fallback is a single lookup, and a null
                    // result leaves the details unset.
                    viewModel.permissionProvider.hasContactsPermissions() ->
                        viewModel.contactsInteractor.contactDetailsById(contactId)
                            .collect(ContactDetailsCollector(viewModel, contactId))
                    else -> viewModel.contactsInteractor
                        .ftsContactDetailsById(contactId)
                        ?.let { viewModel.setContactsDetailsNoPermission(it) }
                }
            }
            // collectLatest cancels an unfinished block when either flow emits again, so a slow
            // contactMoreDetailsById call gives way to newer data.
            contactId != null -> combine(
                viewModel.contactsInteractor.contactDetailsById(contactId),
                viewModel.callLogInteractor.calLogByContact(contactId)
            ) { details, callLogs -> Pair(details, callLogs) }
                .collectLatest { (details, callLogs) ->
                    val contact = viewModel.contactsInteractor.contactMoreDetailsById(contactId)
                    viewModel.setContactsDetails(details, contact)
                    viewModel.updateCallHistory(callLogs)
                }
            viewModel.phoneNumber != null -> {
                val safePhone = viewModel.phoneNumber
                // Launched separately because collecting the phone map suspends until the map flow
                // ends, and the lines below must still run.
                scope.launch(Dispatchers.IO) {
                    viewModel.contactsInteractor.phoneMapFlow
                        .collectLatest { map ->
                            val normalizedPhone = normalizePhoneNumberSimpler(
                                safePhone,
                                viewModel.countryCodeProvider.regionCode(),
                                "contact_details"
                            )
                            // A number with no map entry, or an empty entry, leaves the details
                            // unset until a later map matches.
                            val contacts = map[normalizedPhone] ?: return@collectLatest
                            val contact = contacts.firstOrNull() ?: return@collectLatest
                            // -1 marks a phone entry without a stored contact
                            if (contact.contactId == -1) return@collectLatest
                            viewModel.fallbackContactId = contact.contactId.toLong()
                            val details = ContactDetails(
                                id = contact.contactId.toLong(),
                                name = contact.name,
                                photo = contact.photoUri
                            )
                            viewModel.setContactsDetails(details, contact)
                        }
                }
                viewModel.setNumberDetails(safePhone)
                // Caller info is applied only when the lookup returns a record flagged as existing
                // on the server.
                viewModel.callerIdInteractor.getCallerByPhone(safePhone)
                    ?.takeIf { it.isExistOnServer }
                    ?.let { viewModel.setCallerInfo(it) }
                viewModel.callLogInteractor.calLogByPhones(safePhone)
                    .collect(CallLogCollector(viewModel))
            }
        }
    }
}
