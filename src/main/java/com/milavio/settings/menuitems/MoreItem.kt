/*
 * Sealed hierarchy of settings menu entries, where each data class carries its string resource
 * title and either a drawable id or a Compose vector icon as default constructor values, and
 * allItems holds one default instance of each in a fixed order.
 */
package com.milavio.settings.menuitems

import androidx.compose.ui.graphics.vector.ImageVector
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.model.BaseItem
import com.milavio.settings.R

sealed class MoreItem : BaseItem() {

    data class Style(
        override val titleId: Int = R.string.CoreResStringsSettingsStyle,
        override val iconId: Int? = R.drawable.ic_brush_settings
    ) : MoreItem()

    data class CallerId(
        override val titleId: Int = R.string.CoreResStringsSettingsCallerId,
        override val iconId: Int? = R.drawable.ic_caller_id_settings
    ) : MoreItem()

    data class ContactList(
        override val titleId: Int = R.string.CoreResStringsSettingsContactList,
        override val iconId: Int? = R.drawable.ic_article_person
    ) : MoreItem()

    /**
     * Dialer overrides iconVector instead of iconId, so its iconId stays whatever BaseItem
     * provides.
     */
    data class Dialer(
        override val titleId: Int = R.string.CoreResStringsSettingsDialer,
        override val iconVector: ImageVector? = AppIcons.dialpad
    ) : MoreItem()

    data class Notifications(
        override val titleId: Int = R.string.CoreResStringsSettingsNotifications,
        override val iconId: Int? = R.drawable.ic_notifications_unread
    ) : MoreItem()

    companion object {
        /**
         * Built once with the companion; data class equality means default instances created
         * elsewhere equal these entries.
         */
        val allItems: List<MoreItem> =
            listOf(Style(), CallerId(), ContactList(), Dialer(), Notifications())
    }
}
