/*
 * Defines the screen's events: toggling an item, which carries its new selection, and opening
 * notification settings with a Context.
 */
package com.milavio.notifications.contract

import android.content.Context

sealed interface NotificationsEvent {

    data class OnItemClick(
        val item: NotificationsSettingsItem,
        val selected: Boolean,
    ) : NotificationsEvent

    data class OnOpenNotificationSettings(
        val context: Context,
    ) : NotificationsEvent
}
