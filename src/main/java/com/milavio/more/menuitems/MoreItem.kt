/*
 * Defines the fixed entries of a "More" menu as BaseItem subtypes, each with a string resource
 * title and one icon source. Defaults cover every property, so each entry can be built with no
 * arguments. allItems keeps one instance of each in a fixed order.
 */
package com.milavio.more.menuitems

import androidx.compose.ui.graphics.vector.ImageVector
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.model.BaseItem
import com.milavio.more.R

sealed class MoreItem : BaseItem() {
    data class Settings(
        override val titleId: Int = R.string.CoreResStringsMoreSettings,
        override val iconVector: ImageVector? = AppIcons.settings,
    ) : MoreItem()

    /**
     * The only entry that also overrides titleArgs; it defaults to null, and callers may pass a
     * list for its title.
     */
    data class SetAsDefaultDialer(
        override val titleId: Int = R.string.CoreResStringsMoreSetDefaultDialer,
        override val titleArgs: List<String>? = null,
        override val iconVector: ImageVector? = AppIcons.dialpad,
    ) : MoreItem()

    /**
     * Account, Support and WhatsNew set a drawable iconId, while the other five set iconVector
     * instead.
     */
    data class Account(
        override val titleId: Int = R.string.CoreResStringsMoreAccount,
        override val iconId: Int? = R.drawable.ic_account,
    ) : MoreItem()

    data class Support(
        override val titleId: Int = R.string.CoreResStringsMoreSupport,
        override val iconId: Int? = R.drawable.ic_support,
    ) : MoreItem()

    data class Share(
        override val titleId: Int = R.string.CoreResStringsMoreShare,
        override val iconVector: ImageVector? = AppIcons.share,
    ) : MoreItem()

    data class RateUs(
        override val titleId: Int = R.string.CoreResStringsMoreRateUs,
        override val iconVector: ImageVector? = AppIcons.thumbUp,
    ) : MoreItem()

    data class WhatsNew(
        override val titleId: Int = R.string.CoreResStringsWhatsNew,
        override val iconId: Int? = R.drawable.ic_heat,
    ) : MoreItem()

    data class About(
        override val titleId: Int = R.string.CoreResStringsMoreAbout,
        override val iconVector: ImageVector? = AppIcons.info,
    ) : MoreItem()

    companion object {
        /**
         * Built once with the companion. Because these are data classes, a fresh Settings() equals
         * the listed one, so lookups by equality match.
         */
        val allItems: List<MoreItem> = listOf(
            Settings(), SetAsDefaultDialer(), Account(), Support(),
            Share(), RateUs(), WhatsNew(), About(),
        )
    }
}
