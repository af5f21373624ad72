/*
 * Decides which list the favorites area shows and keeps that choice in view state. On creation it
 * collects the contacts flow: an empty list leads to a permission or no-contacts state, while the
 * first non-empty list after a non-list state picks a list from the startup-screen setting or from
 * the last used one. UI events then switch lists, open the what's-new sheet or clear the dialog,
 * and each switch also stores the choice as the last used contact screen.
 */
package com.milavio.favorite.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.contacts.ContactsInteractor
import com.milavio.domain.features.preferences.PreferencesInteractor
import com.milavio.domain.features.screens.LastUsedContactScreenIndexes
import com.milavio.domain.features.screens.ScreenIndexes
import com.milavio.domain.features.settings.SettingsRepository
import com.milavio.domain.features.shared.WhatsNewCommander
import com.milavio.favorite.contract.FavoriteScreenEvent
import com.milavio.favorite.contract.FavoriteScreenSideEffect
import com.milavio.favorite.contract.FavoritesScreenDialogState
import com.milavio.favorite.contract.FavoritesScreenScreenState
import com.milavio.favorite.contract.FavoritesScreenState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class FavoriteScreenViewModel(
    private val contactsInteractor: ContactsInteractor,
    private val settingsRepository: SettingsRepository,
    private val preferencesInteractor: PreferencesInteractor,
    private val whatsNewCommander: WhatsNewCommander
): BaseViewModel<FavoritesScreenState, FavoriteScreenEvent, FavoriteScreenSideEffect>(
    initialState = FavoritesScreenState(FavoritesScreenScreenState.Loading)
) {

    init {
        // Collection runs on Dispatchers.Default for the ViewModel's whole lifetime, so every
        // later emission is checked again.
        viewModelScope.launch(Dispatchers.Default) {
            contactsInteractor.contactsFlow.collect { contacts ->
                if(contacts.isEmpty()) {
                    // An empty list is split by permission: without it the user is asked for
                    // access, and with it the list really has no contacts.
                    if(!contactsInteractor.hasPermission) showPermissionRequired()
                    else showNoContacts()
                }
                else if(viewState.value.screenState !is FavoritesScreenScreenState.ListScreen) {
                    // Takes the first setting entry flagged true; for [(a, false), (b, true)] this
                    // gives 1, and -1 when none is flagged.
                    val startupScreenIndex = settingsRepository.getStartupScreen().indexOfFirst { it.second }
                    // Falls back to entry 0 when nothing is flagged or the index is past the end
                    // of ScreenIndexes, so the lookup below stays in bounds.
                    val contactScreenIndex = if (startupScreenIndex != -1 && startupScreenIndex < ScreenIndexes.entries.size) startupScreenIndex else 0

                    when(ScreenIndexes.entries[contactScreenIndex]) {
                        ScreenIndexes.CONTACTS -> navigateToContacts()
                        ScreenIndexes.FAVORITES -> navigateToFavorites()
                        // Any other startup screen falls back to the last used contact screen
                        else -> when(preferencesInteractor.currentContactScreen) {
                            LastUsedContactScreenIndexes.ALL_CONTACTS -> navigateToContacts()
                            LastUsedContactScreenIndexes.FAVORITES -> navigateToFavorites()
                        }
                    }
                }
            }
        }
    }

    override fun processEvent(event: FavoriteScreenEvent) {
        when(event) {
            // Groups events are ignored here.
            FavoriteScreenEvent.OnGroups -> Unit
            FavoriteScreenEvent.OnContacts -> navigateToContacts()
            FavoriteScreenEvent.OnFavorites -> navigateToFavorites()
            FavoriteScreenEvent.OnWhatsNew -> whatsNewCommander.requestSheet()
            FavoriteScreenEvent.OnHideDialog -> updateViewState(
                viewState.value.copy(dialogState = FavoritesScreenDialogState.None)
            )
        }
    }

    private fun navigateToContacts() {
        // The preference is written in a separate coroutine, so it may land after the state update
        // below; the view state does not wait for it.
        viewModelScope.launch(Dispatchers.Default) {
            preferencesInteractor.currentContactScreen = LastUsedContactScreenIndexes.ALL_CONTACTS
        }
        updateViewState(
            viewState.value.copy(
                screenState = FavoritesScreenScreenState.ListScreen.Contacts
            )
        )
    }

    private fun navigateToFavorites() {
        viewModelScope.launch(Dispatchers.Default) {
            preferencesInteractor.currentContactScreen = LastUsedContactScreenIndexes.FAVORITES
        }
        updateViewState(
            viewState.value.copy(
                screenState = FavoritesScreenScreenState.ListScreen.Favorites
            )
        )
    }

    private fun showPermissionRequired() {
        updateViewState(
            viewState.value.copy(
                screenState = FavoritesScreenScreenState.PermissionRequired
            )
        )
    }

    private fun showNoContacts() {
        updateViewState(
            viewState.value.copy(
                screenState = FavoritesScreenScreenState.NoContacts
            )
        )
    }
}
