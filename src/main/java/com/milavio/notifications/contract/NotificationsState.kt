/*
 * Combines the screen's item lists and dialog state, both defaulting to initial values.
 */
package com.milavio.notifications.contract

data class NotificationsState(
    val screenState: NotificationsScreenState = NotificationsScreenState(),
    val dialogState: NotificationsSettingsDialogState = NotificationsSettingsDialogState.None,
)
