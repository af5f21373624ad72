/*
 * Models whether the missing-permission dialog is hidden or shown, and the values it needs when
 * shown.
 */
package com.milavio.missing_permissions.contract.screen

sealed interface MissingPermissionDialogState {

    data object None : MissingPermissionDialogState

    data class PermissionsAreMissing(
        val appName: String,
        val isDialer: Boolean,
        val showCancel: Boolean,
    ) : MissingPermissionDialogState
}
