/*
 * Holds the top and bottom item lists, defaulting to the companion's predefined lists.
 */
package com.milavio.notifications.contract

data class NotificationsScreenState(
    val topItems: List<NotificationsSettingsItem> = NotificationsSettingsItem.allTopItems,
    val bottomItems: List<NotificationsSettingsItem> = NotificationsSettingsItem.allBottomItems,
)
