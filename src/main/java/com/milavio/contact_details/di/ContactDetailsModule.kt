/*
 * Registers the two contact details view models with Koin. Each one is a factory, so every request
 * builds a fresh instance. It combines the parameters the caller passes with interactors and
 * providers looked up by type in the container. The details view model takes nine such
 * dependencies, and the more-details one takes only the call log interactor.
 */
package com.milavio.contact_details.di

import com.milavio.contact_details.ui.viewmodel.CallLogMoreDetailsViewModel
import com.milavio.contact_details.ui.viewmodel.ContactDetailsViewModel
import com.milavio.domain.features.block_numbers.BlockNumberInteractor
import com.milavio.domain.features.call_log.CallLogInteractor
import com.milavio.domain.features.caller_id.CallerIdInteractor
import com.milavio.domain.features.clipboard.ClipboardInteractor
import com.milavio.domain.features.contacts.ContactsInteractor
import com.milavio.domain.features.contacts.CountryCodeProvider
import com.milavio.domain.features.permissions.PermissionProvider
import com.milavio.domain.features.phone_call.SystemActivitiesInteractor
import com.milavio.domain.features.theme.ThemeInteractor
import org.koin.dsl.module

/**
 * Parameters are destructured by position, so passing them in another order or with the wrong type
 * fails at runtime, not at compile time. contactId and phoneNumber may be null, but title must be
 * a non-null String.
 */
val contactDetailsModule = module {
    // Parameters are supplied by the caller in order: contact id, phone number
    factory { (contactId: Long?, phoneNumber: String?) ->
        ContactDetailsViewModel(
            contactId = contactId,
            phoneNumber = phoneNumber,
            contactsInteractor = get<ContactsInteractor>(),
            callLogInteractor = get<CallLogInteractor>(),
            themeInteractor = get<ThemeInteractor>(),
            systemActivitiesInteractor = get<SystemActivitiesInteractor>(),
            blockNumberInteractor = get<BlockNumberInteractor>(),
            callerIdInteractor = get<CallerIdInteractor>(),
            permissionProvider = get<PermissionProvider>(),
            clipboardInteractor = get<ClipboardInteractor>(),
            countryCodeProvider = get<CountryCodeProvider>()
        )
    }

    // Parameters are supplied by the caller in order: contact id, phone number, title
    factory { (contactId: Long?, phoneNumber: String?, title: String) ->
        CallLogMoreDetailsViewModel(
            contactId = contactId,
            phoneNumber = phoneNumber,
            title = title,
            callLogInteractor = get<CallLogInteractor>()
        )
    }
}
