/*
 * Labels the group each PermissionInfo belongs to when permissions are listed.
 */
package com.milavio.domain.features.permissions.model

enum class PermissionCategory {
    PHONE,
    CONTACTS,
    MISSED_CALLS_NOTIFICATION,
    NOTIFICATION,
    DISPLAY,
}
