/*
 * One-shot effects for the UI to carry out: opening notification or on-top settings, or setting
 * the app as default.
 */
package com.milavio.missing_permissions.contract.badge

sealed interface OptionalPermissionsBadgeSideEffect {
    data object OpenNotificationSettings : OptionalPermissionsBadgeSideEffect
    data object OpenAllowOnTopSettings : OptionalPermissionsBadgeSideEffect
    data object SetAsDefaultApp : OptionalPermissionsBadgeSideEffect
}
