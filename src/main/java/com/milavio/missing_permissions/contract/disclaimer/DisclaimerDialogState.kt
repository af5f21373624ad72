/*
 * Models the dialog: None shows nothing, while PermissionsAreMissing carries the app name and
 * dialer flag.
 */
package com.milavio.missing_permissions.contract.disclaimer

sealed interface DisclaimerDialogState {
    data object None : DisclaimerDialogState

    data class PermissionsAreMissing(
        val appName: String,
        val isDialer: Boolean,
    ) : DisclaimerDialogState
}
