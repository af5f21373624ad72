/*
 * Turns view model side effects into Compose state: GrantPermission replaces the shared list with
 * its permissions. The disclaimer screen watches that list to start the system permission request.
 */
package com.milavio.missing_permissions.ui.widgets

import androidx.compose.runtime.MutableState

import com.milavio.missing_permissions.contract.disclaimer.DisclaimerSideEffect

import kotlinx.coroutines.flow.FlowCollector

internal class PermissionEffectCollector(
    val showPermissions: MutableState<List<String>>
) : FlowCollector<DisclaimerSideEffect> {
    override suspend fun emit(value: DisclaimerSideEffect) {
        when (value) {
            is DisclaimerSideEffect.GrantPermission -> {
                showPermissions.value = value.permissions
            }
        }
    }
}
