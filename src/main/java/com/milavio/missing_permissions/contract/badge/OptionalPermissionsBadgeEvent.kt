/*
 * Lists the user actions that the optional-permissions badge UI sends to its handler.
 */
package com.milavio.missing_permissions.contract.badge

import android.content.Context

sealed interface OptionalPermissionsBadgeEvent {
    data class OnOpenNotificationSettings(val context: Context): OptionalPermissionsBadgeEvent
    data class OnSetAsDefault(val isDefault: Boolean) : OptionalPermissionsBadgeEvent
    /**
     * Click and hide events carry the badge item, so the handler can tell which badge was acted
     * on.
     */
    data class OnBadgeClick(val item: BadgeItem) : OptionalPermissionsBadgeEvent
    data class OnHideBadgeClick(val item: BadgeItem) : OptionalPermissionsBadgeEvent
}
