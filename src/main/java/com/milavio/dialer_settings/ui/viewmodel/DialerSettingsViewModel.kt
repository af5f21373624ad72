/*
 * Holds the dialer settings screen state and turns screen events into reads and writes on the
 * settings repository. Top rows get subtitle text and bottom rows get on/off flags. The two T9
 * language lists are fetched only when their picker dialog opens. After a write, both row lists
 * are rebuilt, so the screen shows what the repository returns rather than the value that was
 * clicked. The missed-calls row sends a side effect instead of opening a dialog.
 */
package com.milavio.dialer_settings.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.core.design_system.model.OnOffItem
import com.milavio.dialer_settings.contract.DialerSettingsBottomItem
import com.milavio.dialer_settings.contract.DialerSettingsDialogState
import com.milavio.dialer_settings.contract.DialerSettingsEvent
import com.milavio.dialer_settings.contract.DialerSettingsSideEffect
import com.milavio.dialer_settings.contract.DialerSettingsState
import com.milavio.dialer_settings.contract.DialerSettingsTopItem
import com.milavio.domain.features.settings.SettingsRepository
import kotlinx.coroutines.launch

class DialerSettingsViewModel(
    private val settingsRepository: SettingsRepository
) : BaseViewModel<DialerSettingsState, DialerSettingsEvent, DialerSettingsSideEffect>(
    DialerSettingsState()
) {

    /**
     * Fills the rows from the repository once, when the view model is created.
     */
    init {
        viewModelScope.launch {
            refreshViewState()
        }
    }

    /**
     * Maps over the fixed item list, so row order follows allItems. Each row keeps its own fields,
     * and only its value is replaced with the repository subtitle.
     */
    private fun buildTopItems(): List<DialerSettingsTopItem> = DialerSettingsTopItem.allItems.map { item ->
        when (item) {
            is DialerSettingsTopItem.AdditionalT9Language -> item.copy(value = settingsRepository.getAdditionalT9LanguageSubtitle())
            is DialerSettingsTopItem.T9Language -> item.copy(value = settingsRepository.getT9LanguageSubtitle())
            is DialerSettingsTopItem.MissedCallsNotifications -> item.copy(value = settingsRepository.getMissedCallNotificationSubtitle())
        }
    }

    private fun buildBottomItems(): List<DialerSettingsBottomItem> = DialerSettingsBottomItem.allItems.map { item ->
        when (item) {
            is DialerSettingsBottomItem.ToneOnKeyPress -> item.copy(selected = settingsRepository.getToneOnKeyPress())
            is DialerSettingsBottomItem.VibrateOnKeyPress -> item.copy(selected = settingsRepository.getVibrateOnKeyPress())
        }
    }

    /**
     * Each repository pair is read as (label, selected) and list order is kept. OnItemHasChosen
     * relies on this order when it turns a chosen item back into a position.
     */
    private fun buildAdditionalT9Items(): List<OnOffItem> = settingsRepository.getAdditionalT9Language().map {
        OnOffItem(
            selected = it.second,
            value = it.first
        )
    }

    private fun buildT9Items(): List<OnOffItem> = settingsRepository.getT9Language().map {
        OnOffItem(
            selected = it.second,
            value = it.first
        )
    }

    /**
     * Replaces only the top and bottom rows inside screenState. dialogState and the other fields
     * are copied over unchanged, so an open dialog stays open after a refresh.
     */
    private fun refreshViewState() {
        updateViewState(
            viewState.value.copy(
                screenState = viewState.value.screenState.copy(
                    topItems = buildTopItems(),
                    bottomItems = buildBottomItems()
                )
            )
        )
    }

    override fun processEvent(event: DialerSettingsEvent) {
        when (event) {
            is DialerSettingsEvent.OnTopItemClick -> when (event.item) {
                is DialerSettingsTopItem.AdditionalT9Language -> updateViewState(
                    viewState.value.copy(
                        dialogState = DialerSettingsDialogState.ChooseValueFrom(
                            items = buildAdditionalT9Items(),
                            item = event.item
                        )
                    )
                )

                is DialerSettingsTopItem.T9Language -> updateViewState(
                    viewState.value.copy(
                        dialogState = DialerSettingsDialogState.ChooseValueFrom(
                            items = buildT9Items(),
                            item = event.item
                        )
                    )
                )

                is DialerSettingsTopItem.MissedCallsNotifications -> sendSideEffect(
                    DialerSettingsSideEffect.NavigateToSettings
                )
            }

            is DialerSettingsEvent.OnItemHasChosen -> (viewState.value.dialogState as? DialerSettingsDialogState.ChooseValueFrom)?.let { state ->
                val index = state.items.indexOf(event.item)
                // This branch runs only while a picker dialog is open; otherwise the event is
                // dropped. indexOf matches by equality and returns -1 when the item is not in the
                // dialog list, and that value is passed to the setter as it is. The else branch
                // covers the missed-calls row, which never opens this dialog.
                when (event.type) {
                    is DialerSettingsTopItem.AdditionalT9Language -> settingsRepository.setAdditionalT9Language(index)
                    is DialerSettingsTopItem.T9Language -> settingsRepository.setT9Language(index)
                    else -> {}
                }

                viewModelScope.launch {
                    refreshViewState()
                }
            }

            is DialerSettingsEvent.OnBottomItemClick -> {
                when (event.item) {
                    is DialerSettingsBottomItem.ToneOnKeyPress -> {
                        settingsRepository.setToneOnKeyPress(event.selected)
                    }

                    is DialerSettingsBottomItem.VibrateOnKeyPress -> {
                        settingsRepository.setVibrateOnKeyPress(event.selected)
                    }
                }

                // Rereads the flags from the repository so the switch shows the stored state. Here
                // the refresh runs directly rather than inside a coroutine.
                refreshViewState()
            }

            // Only the dialog is cleared; the rows stay as they were.
            DialerSettingsEvent.OnCloseDialog -> updateViewState(
                viewState.value.copy(
                    dialogState = DialerSettingsDialogState.None
                )
            )

            is DialerSettingsEvent.OnOpenNotificationSettings -> settingsRepository.openNotificationSettings(
                event.context
            )
        }
    }
}
