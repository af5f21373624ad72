/*
 * Defines three privacy menu entries, each with a default title string resource and one icon; the
 * companion builds them once and exposes them in a fixed order.
 */
package com.milavio.more.menuitems

import androidx.compose.ui.graphics.vector.ImageVector
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.model.BaseItem
import com.milavio.more.R

sealed class MorePrivacyItem : BaseItem() {
    data class PrivacyPolicy(
        override val titleId: Int = R.string.CoreResStringsPrivacyPolicy,
        override val iconVector: ImageVector? = AppIcons.lock,
    ) : MorePrivacyItem()

    /**
     * Unlike its two siblings, this entry sets a drawable resource id instead of an ImageVector.
     */
    data class TermsOfUse(
        override val titleId: Int = R.string.CoreResStringsTermsOfUse,
        override val iconId: Int? = R.drawable.ic_terms_of_use
    ) : MorePrivacyItem()

    data class CCPA(
        override val titleId: Int = R.string.CoreResStringsCCPA,
        override val iconVector: ImageVector? = AppIcons.article,
    ) : MorePrivacyItem()

    companion object {
        private val privacyItems =
            listOf(
                PrivacyPolicy(),
                TermsOfUse(),
                CCPA(),
            )

        /**
         * Returns the single list built when the companion initialises, ordered PrivacyPolicy,
         * TermsOfUse, CCPA.
         */
        val allItems: List<MorePrivacyItem>
            get() = privacyItems
    }
}
