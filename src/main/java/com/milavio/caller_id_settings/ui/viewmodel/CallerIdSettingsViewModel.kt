/*
 * Keeps the caller ID options list for the settings screen in step with stored preferences. On
 * creation and after each item click, the view model reads three preference values from
 * SettingsInteractor, maps them onto ListItem.allItems and publishes a new state. A click writes
 * the chosen value first and then rebuilds the list. Whether the two caller-detail items are
 * disabled depends on the unknown-callers setting and on the list already shown.
 */
package com.milavio.caller_id_settings.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.milavio.caller_id_settings.contract.CallerIdScreenState
import com.milavio.caller_id_settings.contract.CallerIdSettingsEvent
import com.milavio.caller_id_settings.contract.CallerIdSettingsSideEffect
import com.milavio.caller_id_settings.contract.CallerIdSettingsState
import com.milavio.caller_id_settings.items.ListItem
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.settings.SettingsInteractor
import kotlinx.coroutines.launch

class CallerIdSettingsViewModel(
    private val settingsInteractor: SettingsInteractor,
) : BaseViewModel<CallerIdSettingsState, CallerIdSettingsEvent, CallerIdSettingsSideEffect>(CallerIdSettingsState()) {

    init {
        viewModelScope.launch {
            updateViewState(
                CallerIdSettingsState(
                    screenState = CallerIdScreenState(
                        options = buildListItems(),
                    ),
                ),
            )
        }
    }

    private fun buildListItems(): List<ListItem> {
        val isUnknownEnabled = settingsInteractor.showUnknownCallers
        // Items are only enabled once the current options already contain the caller details item
        val isShowDetailsEnabled = viewState.value.screenState.options.any { it is ListItem.ShowCallerDetails } &&
            !isUnknownEnabled

        // Each allItems entry is copied with its current preference. The unknown-callers entry
        // gets no disabled value, so it keeps the one from allItems.
        return ListItem.allItems.map { item ->
            when (item) {
                is ListItem.IdentifyWithCopying -> item.copy(
                    selected = settingsInteractor.callerIdCopyClipboard,
                    disabled = !isShowDetailsEnabled,
                )

                is ListItem.ShowCallerDetails -> item.copy(
                    selected = settingsInteractor.showCallerDetailsWhenFinish,
                    disabled = !isShowDetailsEnabled,
                )

                is ListItem.ShowUnknownCallers -> item.copy(
                    selected = isUnknownEnabled,
                )
            }
        }
    }

    override fun processEvent(event: CallerIdSettingsEvent) {
        when (event) {
            is CallerIdSettingsEvent.OnItemClick -> {
                viewModelScope.launch {
                    when (event.item) {
                        is ListItem.IdentifyWithCopying -> {
                            settingsInteractor.setCallerIdCopyClipboard(event.selected)
                        }

                        is ListItem.ShowCallerDetails -> {
                            settingsInteractor.setShowCallerDetailsWhenFinish(event.selected)
                        }

                        is ListItem.ShowUnknownCallers -> {
                            settingsInteractor.setShowUnknownCallers(event.selected)
                        }
                    }

                    // This runs after the write in the same coroutine, so buildListItems sees the
                    // new value, including an unknown-callers toggle that locks or unlocks the
                    // detail items.
                    updateViewState(
                        CallerIdSettingsState(
                            screenState = CallerIdScreenState(options = buildListItems()),
                        ),
                    )
                }
            }
        }
    }
}
