/*
 * Models the dialog state, where None, the only case, means no dialog.
 */
package com.milavio.notifications.contract

sealed interface NotificationsSettingsDialogState {

    data object None : NotificationsSettingsDialogState
}
