/*
 * Holds the badges to show, which default to an empty list.
 */
package com.milavio.missing_permissions.contract.badge

data class OptionalPermissionsBadgeState(
    val badges: List<BadgeItem> = emptyList(),
)
