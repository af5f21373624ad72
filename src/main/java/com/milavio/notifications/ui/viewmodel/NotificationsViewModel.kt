/*
 * Keeps the notifications settings state and handles its events. Each refresh reads both
 * preferences from SettingsRepository again and rebuilds two lists: top items hold the missed-call
 * subtitle and bottom items hold the duplicates toggle. Every click ends with a refresh, so the
 * state shows what the repository holds.
 */
package com.milavio.notifications.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.settings.SettingsRepository
import com.milavio.notifications.contract.NotificationsEvent
import com.milavio.notifications.contract.NotificationsSettingsItem
import com.milavio.notifications.contract.NotificationsSideEffect
import com.milavio.notifications.contract.NotificationsState
import kotlinx.coroutines.launch

class NotificationsViewModel(private val settingsRepository: SettingsRepository) :
    BaseViewModel<NotificationsState, NotificationsEvent, NotificationsSideEffect>(NotificationsState()) {

    /**
     * Fills both lists as soon as the ViewModel is created.
     */
    init {
        viewModelScope.launch {
            refreshState()
        }
    }

    /**
     * Keeps only the MissedCallsNotifications entries of allTopItems and copies in the current
     * subtitle; duplicate-toggle entries are dropped.
     */
    private fun buildTopItems(): List<NotificationsSettingsItem.MissedCallsNotifications> =
        NotificationsSettingsItem.allTopItems.mapNotNull { item ->
            when (item) {
                is NotificationsSettingsItem.NotifyOnNewDuplicates -> null
                is NotificationsSettingsItem.MissedCallsNotifications -> item.copy(
                    value = settingsRepository.getMissedCallNotificationSubtitle(),
                )
            }
        }

    /**
     * Works like buildTopItems but keeps only the NotifyOnNewDuplicates entries, taking selected
     * from the stored flag.
     */
    private fun buildBottomItems(): List<NotificationsSettingsItem.NotifyOnNewDuplicates> =
        NotificationsSettingsItem.allBottomItems.mapNotNull { item ->
            when (item) {
                is NotificationsSettingsItem.NotifyOnNewDuplicates -> item.copy(
                    selected = settingsRepository.getNotifyOnNewDuplicates(),
                )
                is NotificationsSettingsItem.MissedCallsNotifications -> null
            }
        }

    /**
     * The copy replaces only the two lists, so other screenState fields are kept.
     */
    private fun refreshState() {
        updateViewState(
            viewState.value.copy(
                screenState = viewState.value.screenState.copy(
                    topItems = buildTopItems(),
                    bottomItems = buildBottomItems(),
                )
            )
        )
    }

    override fun processEvent(event: NotificationsEvent) {
        when (event) {
            is NotificationsEvent.OnItemClick -> {
                when (event.item) {
                    is NotificationsSettingsItem.NotifyOnNewDuplicates -> {
                        settingsRepository.setNotifyOnNewDuplicates(event.selected)
                    }
                    is NotificationsSettingsItem.MissedCallsNotifications -> {
                        sendSideEffect(NotificationsSideEffect.NavigateToSettings)
                    }
                }
                // Runs after either branch, so the toggle state is read back from the repository
                // instead of being taken from the event.
                refreshState()
            }
            is NotificationsEvent.OnOpenNotificationSettings -> {
                // Hands the event's context to the repository, and no refresh follows.
                settingsRepository.openNotificationSettings(event.context)
            }
        }
    }
}
