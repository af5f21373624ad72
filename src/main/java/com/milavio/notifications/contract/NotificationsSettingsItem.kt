/*
 * Defines the on/off settings rows as OnOffItem subclasses, each with a string-resource title and
 * an optional value, and groups them into predefined top and bottom lists for the screen state.
 */
package com.milavio.notifications.contract

import com.milavio.core.design_system.model.OnOffItem
import com.milavio.notifications.R

sealed class NotificationsSettingsItem : OnOffItem() {

    companion object {
        val allTopItems: List<NotificationsSettingsItem> = listOf(MissedCallsNotifications())
        /**
         * The bottom list is empty, so the bottom section starts with no rows.
         */
        val allBottomItems: List<NotificationsSettingsItem> = emptyList<NotificationsSettingsItem>()
    }

    data class MissedCallsNotifications(
        override val titleId: Int = R.string.CoreResStringsMissedCallsNotifications,
        override val value: String? = null,
    ) : NotificationsSettingsItem()

    data class NotifyOnNewDuplicates(
        override val titleId: Int = R.string.CoreResStringsNotifyOnNewDuplicates,
        override val value: String? = null,
        override val selected: Boolean = false,
    ) : NotificationsSettingsItem()
}
