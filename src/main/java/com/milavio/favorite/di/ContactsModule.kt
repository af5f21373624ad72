/*
 * Declares a Koin module that builds the favorites and contacts view models as factories, so each
 * injection gets a new instance with its dependencies resolved from the container.
 * ContactsViewModel is registered under five distinct purpose qualifiers: the CONTACTS one relies
 * on the constructor's own initial state, while the other four go through contactsViewModelNamed
 * and need the caller to supply a ContactsState.
 */
package com.milavio.favorite.di

import com.milavio.favorite.contract.contacts.ContactsState
import com.milavio.favorite.ui.viewmodels.ContactsViewModel
import com.milavio.favorite.ui.viewmodels.FavoriteScreenViewModel
import com.milavio.favorite.ui.viewmodels.FavoritesViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val contactsModule = module {
    factory {
        FavoriteScreenViewModel(
            contactsInteractor = get(),
            settingsRepository = get(),
            preferencesInteractor = get(),
            whatsNewCommander = get(),
        )
    }

    factory {
        FavoritesViewModel(
            contactsInteractor = get(),
            themeInteractor = get(),
            systemActivitiesInteractor = get(),
            settingsRepository = get(),
            preferencesInteractor = get(),
            settingsInteractor = get(),
        )
    }

    // Built without initialState, so this is the one ContactsViewModel variant that resolves
    // without injection parameters.
    factory(named(ContactVMPurpose.CONTACTS)) {
        ContactsViewModel(
            contactsInteractor = get(),
            blockNumberInteractor = get(),
            preferencesInteractor = get(),
            settingsRepository = get(),
            systemActivitiesInteractor = get(),
            themeInteractor = get(),
            observerProvider = get(),
        )
    }

    contactsViewModelNamed(name = ContactVMPurpose.FAVORITES)
    contactsViewModelNamed(name = ContactVMPurpose.SELECT)
    contactsViewModelNamed(name = ContactVMPurpose.SEARCH)
    contactsViewModelNamed(name = ContactVMPurpose.BLOCK)
}

// Registers a ContactsViewModel under the given purpose; the initial ContactsState is passed as a parameter.
fun Module.contactsViewModelNamed(name: ContactVMPurpose) {
    // The lambda destructures the first injection parameter, so callers must pass a ContactsState,
    // for example through parametersOf, or resolution fails.
    factory(named(name)) { (contactsState: ContactsState) ->
        ContactsViewModel(
            contactsInteractor = get(),
            blockNumberInteractor = get(),
            systemActivitiesInteractor = get(),
            themeInteractor = get(),
            settingsRepository = get(),
            preferencesInteractor = get(),
            observerProvider = get(),
            initialState = contactsState,
        )
    }
}
