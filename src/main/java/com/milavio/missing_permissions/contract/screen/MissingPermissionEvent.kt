/*
 * Actions the missing-permission screen sends in. Data objects carry no payload, and data classes
 * carry the values an action needs.
 */
package com.milavio.missing_permissions.contract.screen

import com.milavio.core.design_system.model.GroupInfo

sealed interface MissingPermissionEvent {

    data object OnCloseDialog : MissingPermissionEvent

    /**
     * showAllowInSettingDialog is false unless the caller sets it.
     */
    data class OnPermissionsAreSet(
        val isOnboarding: Boolean,
        val showAllowInSettingDialog: Boolean = false,
    ) : MissingPermissionEvent

    data object OnAllowPermissionsClick : MissingPermissionEvent

    /**
     * autoContinue is true unless the caller passes false, the same default as in OnSetAsDefault.
     */
    data class OnSetPermissions(
        val info: GroupInfo,
        val autoContinue: Boolean = true,
    ) : MissingPermissionEvent

    data class OnSetAsDefault(
        val isDefault: Boolean,
        val autoContinue: Boolean = true,
    ) : MissingPermissionEvent
}
