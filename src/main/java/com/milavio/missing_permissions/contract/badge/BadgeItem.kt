/*
 * Defines the two badge kinds for optional permissions, each a BaseItem whose title and icon
 * resources default to fixed values.
 */
package com.milavio.missing_permissions.contract.badge

import com.milavio.core.design_system.model.BaseItem
import com.milavio.mising_permissions.R

sealed class  BadgeItem : BaseItem() {
    /**
     * Thanks to the defaults, a bare AllowNotification() already has its title and icon, and any
     * two such instances compare equal.
     */
    data class AllowNotification(
        override val titleId: Int = R.string.CoreResStringsMissingNotificationsBadgeTitle,
        override val iconId: Int? = R.drawable.ic_notification_settings
    ) : BadgeItem()

    data class AllowOnWindowTop(
        override val titleId: Int = R.string.CoreResStringsOnTopBadgeTitle,
        override val iconId: Int? = R.drawable.ic_contact_phone
    ) : BadgeItem()
}
