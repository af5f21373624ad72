/*
 * One-off instructions, each a value type.
 */
package com.milavio.missing_permissions.contract.screen

sealed interface MissingPermissionSideEffect {

    data object Continue : MissingPermissionSideEffect

    /**
     * Permissions are plain strings, and autoContinue defaults to true, matching the events.
     */
    data class AcceptPermissions(
        val permissions: List<String>,
        val autoContinue: Boolean = true,
    ) : MissingPermissionSideEffect

    data class SetAsDefaultDialer(
        val autoContinue: Boolean = true,
    ) : MissingPermissionSideEffect
}
