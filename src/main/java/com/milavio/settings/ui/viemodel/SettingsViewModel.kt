/*
 * Backs the settings screen: it holds SettingsState and turns each SettingsEvent into a state
 * change or a one-off side effect. On creation and on refresh, the general items' subtitles are
 * read from the repository on the Default dispatcher and written into the screen state. Clicking
 * Startup screen or Favorite click opens a choice dialog built from the repository's options,
 * while other general items and every More item send a navigation side effect. Choosing an option
 * writes its list index to the repository and reloads the subtitles, and closing clears the
 * dialog. Every update copies the current viewState value, so fields an update does not name keep
 * their values.
 */
package com.milavio.settings.ui.viemodel

import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.core.design_system.model.OnOffItem
import com.milavio.domain.features.settings.SettingsRepository
import com.milavio.settings.contract.SettingsDialogState
import com.milavio.settings.contract.SettingsEvent
import com.milavio.settings.contract.SettingsSideEffect
import com.milavio.settings.contract.SettingsState
import com.milavio.settings.data.ItemType
import com.milavio.settings.menuitems.GeneralItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsViewModel(private val repository: SettingsRepository) : BaseViewModel<SettingsState, SettingsEvent, SettingsSideEffect>(
    SettingsState()
) {

    init {
        // Runs the first load at creation, so the list has subtitles before any refresh event
        // arrives.
        viewModelScope.launch {
            reloadGeneralItemsInBackground()
        }
    }

    /**
     * Each repository pair becomes an OnOffItem with its two parts in swapped order and false as
     * the middle argument; the list keeps the repository's order, which the index chosen in the
     * dialog relies on.
     */
    private fun getFavoriteClickItems(): List<OnOffItem> =
        repository.getFavoriteClick().map { OnOffItem(it.second, false, it.first) }

    private fun getStartupScreenItems(): List<OnOffItem> =
        repository.getStartupScreen().map { OnOffItem(it.second, false, it.first) }

    // Rebuilds the general items with their current subtitles from the repository.
    private fun reloadGeneralItems() {
        updateViewState(viewState.value.copy(
            screenState = viewState.value.screenState.copy(
                generalItems = loadGeneralItems()
            )
        ))
    }

    /**
     * Keeps the order of GeneralItem.allItems and replaces only each item's value; the when has no
     * else, so any new GeneralItem subtype needs its own branch here.
     */
    private fun loadGeneralItems() = GeneralItem.allItems.map {
        when (it) {
            is GeneralItem.DisplayLanguage -> it.copy(value = repository.getLanguageSubtitle())
            is GeneralItem.StartupScreen -> it.copy(value = repository.getStartupScreenSubtitle())
            is GeneralItem.FavoriteClickAction -> it.copy(value = repository.getFavoriteClickSubtitle())
        }
    }

    // Reads the subtitles on the Default dispatcher and applies them to the current state on the caller's thread.
    private suspend fun reloadGeneralItemsInBackground() {
        val generalItems = withContext(Dispatchers.Default) { loadGeneralItems() }
        updateViewState(viewState.value.copy(
            screenState = viewState.value.screenState.copy(generalItems = generalItems)
        ))
    }

    override fun processEvent(event: SettingsEvent) {
        when (event) {
            is SettingsEvent.OnGeneralItemClick -> when (event.item) {
                is GeneralItem.FavoriteClickAction -> {
                    updateViewState(viewState.value.copy(
                        dialogState = SettingsDialogState.ChooseValueFrom(getFavoriteClickItems(), ItemType.FAVORITE_CLICK)
                    ))
                }
                is GeneralItem.StartupScreen -> {
                    updateViewState(viewState.value.copy(
                        dialogState = SettingsDialogState.ChooseValueFrom(getStartupScreenItems(), ItemType.STARTUP_SCREEN)
                    ))
                }
                else -> sendSideEffect(SettingsSideEffect.NavigateByItem(event.item))
            }
            is SettingsEvent.OnMoreItemClick -> {
                sendSideEffect(SettingsSideEffect.NavigateByItem(event.item))
            }
            SettingsEvent.OnCloseDialog -> {
                updateViewState(viewState.value.copy(
                    dialogState = SettingsDialogState.None
                ))
            }
            is SettingsEvent.OnItemHasChosen -> {
                val dialogState = viewState.value.dialogState
                // An OnItemHasChosen that arrives with no choice dialog open changes nothing.
                if(dialogState is SettingsDialogState.ChooseValueFrom) {
                    // The dialog's list was built from the repository's list in the same order, so
                    // this position is also the option's position there; indexOf matches by
                    // equality and returns the first match.
                    val itemIndex = dialogState.items.indexOf(event.item)
                    when(event.type) {
                        ItemType.FAVORITE_CLICK -> repository.setFavoriteClock(itemIndex)
                        ItemType.STARTUP_SCREEN -> repository.setStartupScreen(itemIndex)
                    }
                    // Reloading after the write lets the list subtitles show the value just
                    // chosen. It runs here, before OnCloseDialog: a reload on another thread could
                    // write back the state it read with the dialog still open.
                    viewModelScope.launch {
                        reloadGeneralItems()
                    }
                }
            }
            // Unlike the reload after a choice, this one reads the subtitles on the Default
            // dispatcher.
            SettingsEvent.OnRefresh -> viewModelScope.launch {
                reloadGeneralItemsInBackground()
            }
        }
    }
}
