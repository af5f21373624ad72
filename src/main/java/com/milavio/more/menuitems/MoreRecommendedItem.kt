/*
 * Defines two recommended-app menu entries, each with a default title string and a drawable icon
 * id, and lists them through the companion.
 */
package com.milavio.more.menuitems

import com.milavio.core.design_system.model.BaseItem
import com.milavio.more.R

sealed class MoreRecommendedItem : BaseItem() {
    data class AppCleaner(
        override val titleId: Int = R.string.CoreResStringsMoreAppCleaner,
        override val iconId: Int? = R.drawable.about_logo_merge
    ) : MoreRecommendedItem()

    data class AppBackup(
        override val titleId: Int = R.string.CoreResStringsMoreAppBackup,
        override val iconId: Int? = R.drawable.about_logo_backup
    ) : MoreRecommendedItem()

    companion object {
        private val recommendedItems =
            listOf(
                AppCleaner(),
                AppBackup(),
            )

        /**
         * The getter returns the same list on every call, with AppCleaner first and then
         * AppBackup.
         */
        val allItems: List<MoreRecommendedItem>
            get() = recommendedItems
    }
}
