/*
 * Describes one permission entry: its name, its group, and whether it is mandatory.
 */
package com.milavio.domain.features.permissions.model

data class PermissionInfo(
    val name: String,
    val category: PermissionCategory,
    val isMandatory: Boolean,
)
