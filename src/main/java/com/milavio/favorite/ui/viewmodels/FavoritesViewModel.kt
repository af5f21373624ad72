/*
 * Backs the favorites screen by turning a live stream of favorite contacts into screen state and
 * handling the screen's events. Each emission from contactsInteractor.favoritesFlow is ordered by
 * the saved favorites order, published, and then followed by a second update that adds the
 * suggested contacts with their hidden flags. In edit mode the screen shows orderedContacts, a
 * private working copy, instead of fresh flow data. Drag reorders and removals change that copy,
 * and its order is written to preferences when edit mode ends. Clicks on a favorite either call
 * the contact or open its details, depending on the favorite-click setting.
 */
package com.milavio.favorite.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.contacts.ContactsInteractor
import com.milavio.domain.features.contacts.models.ContactDetails
import com.milavio.domain.features.phone_call.SystemActivitiesInteractor
import com.milavio.domain.features.preferences.PreferencesInteractor
import com.milavio.domain.features.settings.SettingsInteractor
import com.milavio.domain.features.settings.SettingsRepository
import com.milavio.domain.features.theme.ThemeInteractor
import com.milavio.favorite.contract.favorites.ContactDetailsWrapper
import com.milavio.favorite.contract.favorites.DialogState
import com.milavio.favorite.contract.favorites.FavoritesEvent
import com.milavio.favorite.contract.favorites.FavoritesMode
import com.milavio.favorite.contract.favorites.FavoritesSideEffect
import com.milavio.favorite.contract.favorites.FavoritesState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.burnoutcrew.reorderable.ItemPosition

/**
 * Starts with both favorites and suggestions marked as loading, so the screen shows progress until
 * the first flow emission arrives.
 */
class FavoritesViewModel(
    private val contactsInteractor: ContactsInteractor,
    private val themeInteractor: ThemeInteractor,
    private val systemActivitiesInteractor: SystemActivitiesInteractor,
    private val settingsRepository: SettingsRepository,
    private val preferencesInteractor: PreferencesInteractor,
    private val settingsInteractor: SettingsInteractor
) : BaseViewModel<FavoritesState, FavoritesEvent, FavoritesSideEffect>(
    initialState = FavoritesState(
        mode = FavoritesMode.NormalMode,
        areFavoritesLoading = true,
        areSuggestedLoading = true
    )
) {

    /**
     * Local copy of the drag flag; setEditMode(true) copies it into state, so its value at that
     * moment decides what the state shows.
     */
    private var dragging = false
    /**
     * Working list for edit mode, replaced rather than mutated in place; it is only refreshed from
     * viewState when edit mode is entered.
     */
    private var orderedContacts: List<ContactDetails> = mutableListOf()

    init {
        // Runs on Dispatchers.Default and keeps collecting for the whole life of viewModelScope.
        viewModelScope.launch(Dispatchers.Default) {
            // Both sorts are stable, so contacts missing from the saved order keep their name
            // order at the end. Example: saved order [7, 3] with Bob(3), Ann(9), Cy(7) and Al(5)
            // gives Al, Ann, Bob, Cy by name, then keys MAX, MAX, 1, 0, so the result is Cy, Bob,
            // Al, Ann.
            contactsInteractor.favoritesFlow.collect { contacts ->
                val favoritesOrder = preferencesInteractor.getFavoritesOrder()

                // Sort by name, then by the saved order; contacts without a saved position go last
                val preprocessedFavorites =
                    contacts.sortedBy { it.name }
                        .sortedBy { contact: ContactDetails ->
                            favoritesOrder.indexOf(contact.id)
                                .takeIf { it != -1 } ?: Int.MAX_VALUE
                        }

                // Favorites are published before suggestions are fetched, so the list appears
                // while suggestions are still loading; in edit mode the user's in-progress order
                // is kept.
                updateViewState(
                    viewState.value.copy(
                        contacts = if (isEditMode()) orderedContacts else preprocessedFavorites,
                        areFavoritesLoading = false
                    )
                )

                // Every current favorite's id is stored as both key and value, and the map is
                // passed to getSuggestedContacts.
                val contactIds = HashMap<Long, Long>(contacts.size)
                contacts.forEach { contactIds[it.id] = it.id }
                // Hidden suggestion ids are read again on every emission, so they match whatever
                // OnToggleSuggested last saved.
                val hiddenSuggested = preferencesInteractor.getSuggestedHidden()

                val suggestedContacts = contactsInteractor.getSuggestedContacts(
                    contactIds
                )

                // Rewrites the saved order to exactly the current favorites, which gives
                // previously unordered contacts their end positions.
                saveFavoritesOrder(preprocessedFavorites)

                // Copies viewState.value and checks the mode again instead of reusing the first
                // update, so changes made meanwhile are kept.
                updateViewState(
                    viewState.value.copy(
                        contacts = if (isEditMode()) orderedContacts else preprocessedFavorites,
                        suggested = suggestedContacts.map { contact ->
                            ContactDetailsWrapper(
                                contact = contact,
                                hidden = contact.id in hiddenSuggested
                            )
                        },
                        areSuggestedLoading = false
                    )
                )
            }
        }
    }

    override fun processEvent(event: FavoritesEvent) {
        when (event) {
            is FavoritesEvent.OnContactDetails -> {
                sendSideEffect(FavoritesSideEffect.OpenDetails(event.contactId))
            }
            is FavoritesEvent.OnToggleShowSuggested -> {
                // The new state is read back from the repository instead of taken from event.show.
                settingsRepository.setShowFrequentlyUsed(event.show)
                updateViewState(
                    viewState.value.copy(isSuggestedEnabled = settingsRepository.getShowFrequentlyUsed())
                )
            }
            is FavoritesEvent.OnToggleSuggested -> {
                // Only the matching suggestion flips; the full list of hidden ids is then saved,
                // replacing the previous set.
                val updatedSuggestedMap = updateSuggestedVisibility(event.contactId)
                val hiddenIds = updatedSuggestedMap.filter { it.hidden }.map { it.contact.id }

                preferencesInteractor.setSuggestedHidden(hiddenIds)

                updateViewState(
                    viewState.value.copy(
                        suggested = updatedSuggestedMap
                    )
                )
            }
            FavoritesEvent.OnAddFavorite -> {
                sendSideEffect(FavoritesSideEffect.AddFavoritesScreen)
            }
            is FavoritesEvent.OnAddFavorites -> {
                viewModelScope.launch {
                    addFavorite(event.id)
                }
            }
            FavoritesEvent.OnExitEditMode -> {
                setEditMode(false)
            }
            is FavoritesEvent.OnEnterEditMode -> {
                setEditMode(true)
            }
            is FavoritesEvent.OnToggleMode -> {
                // Besides switching mode, this can flip one suggestion's hidden flag, but only in
                // screen state; nothing is written to preferences here.
                setEditMode(!isEditMode())

                event.contactId?.let { contactId ->
                    val updatedSuggestedMap = updateSuggestedVisibility(contactId)
                    updateViewState(
                        viewState.value.copy(
                            suggested = updatedSuggestedMap
                        )
                    )
                }
            }
            is FavoritesEvent.OnRemoveFromFavorites -> {
                viewModelScope.launch {
                    removeFavorite(event.id)
                }
            }
            is FavoritesEvent.OnReorder -> {
                moveItem(event.from, event.to)
            }
            FavoritesEvent.OnStartDrag -> {
                // Entering edit mode first snapshots the visible list into orderedContacts, so the
                // following OnReorder indices refer to that list.
                if(viewState.value.mode is FavoritesMode.NormalMode)
                    setEditMode(true)

                dragging = true
                updateViewState(viewState.value.copy(dragging = dragging))
            }
            FavoritesEvent.OnStopDrag -> {
                if (viewState.value.mode is FavoritesMode.NormalMode) {
                    dragging = false
                } else {
                    dragging = false
                    updateViewState(viewState.value.copy(dragging = dragging))
                }
            }
            is FavoritesEvent.OnFavoriteClick -> {
                viewModelScope.launch {
                    // Gives -1 when no option is marked true, which falls through to the details
                    // branch.
                    val favoriteClickAction = settingsRepository.getFavoriteClick().indexOfFirst{
                        it.second
                    }

                    // The first click option calls the contact; any other opens the details
                    when(favoriteClickAction) {
                        0 -> {
                            // If no details come back for the id, the click does nothing.
                            val contactDetails = contactsInteractor.contactMoreDetailsById(event.contactId)
                                ?: return@launch

                            // Decision order: no phones opens details, one phone calls directly, a
                            // default labeled phone is called, and otherwise a chooser dialog is
                            // shown.
                            if (contactDetails.phones.isEmpty()) {
                                sendSideEffect(FavoritesSideEffect.OpenDetails(event.contactId))
                                return@launch
                            }

                            if (contactDetails.phones.size == 1) {
                                systemActivitiesInteractor.callPhone(
                                    contactDetails.phones.first(),
                                    FAVORITES_EVENT_NAME
                                )
                                return@launch
                            }

                            contactDetails.labeledPhones?.let { phones ->
                                phones.firstOrNull { it.isDefault }?.let {
                                    // The default number goes through the OnMakeCall event instead
                                    // of a direct call.
                                    obtainEvent(FavoritesEvent.OnMakeCall(it.value, event.contactId))
                                    return@launch
                                }
                            }

                            // When labeledPhones is null and there are several phones, neither a
                            // call nor a dialog follows.
                            contactDetails.labeledPhones?.let { phones ->
                                updateViewState(
                                    viewState.value.copy(
                                        dialogState = DialogState.NumberChoosing(
                                            phones.map {
                                                // Each label is replaced by the text from
                                                // getPhoneLabel for display in the chooser.
                                                it.copy(
                                                    label = contactsInteractor.getPhoneLabel(it)
                                                )
                                            },
                                            event.contactId
                                        )
                                    )
                                )
                            }
                        }
                        else -> {
                            sendSideEffect(FavoritesSideEffect.OpenDetails(event.contactId))
                        }
                    }
                }
            }
            FavoritesEvent.OnCloseDialog -> {
                updateViewState(
                    state = viewState.value.copy(dialogState = DialogState.None)
                )
            }
            is FavoritesEvent.OnMakeCall -> {
                // Closes any number dialog before calling, whether or not one was open.
                obtainEvent(FavoritesEvent.OnCloseDialog)

                if (event.savePhoneAsDefault) {
                    // Saving the chosen number makes later clicks take the default-phone path
                    // without the dialog.
                    contactsInteractor.savePhoneAsDefault(event.contactId, event.number)
                }

                systemActivitiesInteractor.callPhone(
                    event.number,
                    FAVORITES_EVENT_NAME
                )
            }
        }
    }

    /**
     * Unsets the favorite, drops it from orderedContacts if present (an unknown id leaves the list
     * as is), saves that order, then asks the interactor to refresh contacts.
     */
    private suspend fun removeFavorite(id: Long) {
        contactsInteractor.setFavorite(id, false)
        val tempFavorites = orderedContacts.toMutableList()

        tempFavorites.indexOfFirst {
            it.id == id
        }.takeIf {
            it != -1
        }?.let {
            tempFavorites.removeAt(it)
        }

        orderedContacts = tempFavorites
        saveFavoritesOrder(orderedContacts)

        contactsInteractor.refreshContacts()
    }

    private fun isEditMode() = viewState.value.mode == FavoritesMode.EditMode

    /**
     * Removes and then inserts at the target index. Example: [A, B, C, D] from 0 to 2 becomes [B,
     * C, D] and then [B, C, A, D]. An index outside the list throws IndexOutOfBoundsException.
     */
    private fun moveItem(from: ItemPosition, to: ItemPosition) {
        val tempList = orderedContacts.toMutableList()

        tempList.add(to.index, tempList.removeAt(from.index))

        orderedContacts = tempList

        updateViewState(
            viewState.value.copy(
                contacts = orderedContacts
            )
        )
    }

    private suspend fun addFavorite(id: Long) {
        contactsInteractor.setFavorite(id, true)
    }

    /**
     * Stores only the ids, in list order, replacing any earlier saved order.
     */
    private fun saveFavoritesOrder(contacts: List<ContactDetails>) {
        preferencesInteractor.setFavoritesOrder(
            contacts.map { it.id }
        )
    }

    /**
     * The gradient change runs in its own coroutine, so its timing relative to the state update
     * below is not fixed.
     */
    private fun setEditMode(value: Boolean) {
        viewModelScope.launch {
            themeInteractor.disableGradient(value)
        }

        if (value) {
            // Snapshot of the visible list, which later moves and removals edit.
            orderedContacts = viewState.value.contacts.toMutableList()
            updateViewState(
                viewState.value.copy(
                    mode = FavoritesMode.EditMode,
                    contacts = orderedContacts,
                    dragging = dragging
                )
            )
        } else {
            // The order is saved before the mode switch; the shown contacts stay as arranged until
            // the next flow emission replaces them.
            saveFavoritesOrder(
                contacts = orderedContacts
            )
            updateViewState(
                viewState.value.copy(
                    mode = FavoritesMode.NormalMode,
                    dragging = false
                )
            )
        }
    }

    /**
     * Returns a new list and leaves state untouched; an id with no match yields unchanged copies
     * of all entries.
     */
    private fun updateSuggestedVisibility(contactId: Long): List<ContactDetailsWrapper> {
        return viewState.value.suggested.map {
            if (it.contact.id == contactId) {
                it.copy(hidden = !it.hidden)
            } else {
                it.copy()
            }
        }
    }

    companion object {
        /**
         * Passed to callPhone as the second argument for every call started from this screen.
         */
        const val FAVORITES_EVENT_NAME = "favorites"
    }
}
