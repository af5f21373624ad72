/*
 * Combines screen and dialog state. The default has empty content and no dialog.
 */
package com.milavio.missing_permissions.contract.screen

data class MissingPermissionState(
    val screenState: MissingPermissionScreenState = MissingPermissionScreenState(),
    val dialogState: MissingPermissionDialogState = MissingPermissionDialogState.None,
)
