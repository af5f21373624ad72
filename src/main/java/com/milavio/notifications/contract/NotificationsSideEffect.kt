/*
 * One-shot effects for the screen; NavigateToSettings is the only one.
 */
package com.milavio.notifications.contract

sealed interface NotificationsSideEffect {

    data object NavigateToSettings : NotificationsSideEffect
}
