/*
 * Holds the screen's content. Every field has a default, so it builds with no arguments, with
 * isDefaultApp null and both lists empty.
 */
package com.milavio.missing_permissions.contract.screen

import com.milavio.core.design_system.model.GroupInfo
import com.milavio.domain.features.permissions.model.PermissionInfo

data class MissingPermissionScreenState(
    val isDefaultApp: Boolean? = null,
    val permissionList: List<PermissionInfo> = emptyList(),
    val itemsList: List<GroupInfo> = emptyList(),
)
