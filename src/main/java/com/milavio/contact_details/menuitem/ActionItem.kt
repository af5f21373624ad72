/*
 * Defines the contact details menu actions as a closed set of BaseItem subtypes. Each one sets a
 * default title string resource and icon, so callers usually pass only an optional value.
 */
package com.milavio.contact_details.menuitem

import androidx.compose.ui.graphics.vector.ImageVector
import com.milavio.contact_details.R
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.model.BaseItem

/**
 * Sealed, so a when over ActionItem can cover every action without an else branch.
 */
sealed class ActionItem : BaseItem() {

    data class RemoveContact(
        override val value: String? = null,
        override val titleId: Int = R.string.CoreResStringsDetailsRemoveContact,
        override val iconVector: ImageVector? = AppIcons.delete

    ) : ActionItem()

    data class Share(
        override val value: String? = null,
        override val titleId: Int = R.string.CoreResStringsDetailsShare,
        override val iconVector: ImageVector? = AppIcons.share
    ) : ActionItem()

    /**
     * Uses the same delete icon as RemoveContact; only the title resource tells the two apart on
     * screen.
     */
    data class RemoveNumber(
        override val value: String? = null,
        override val titleId: Int = R.string.CoreResStringsDetailsRemoveNumber,
        override val iconVector: ImageVector? = AppIcons.delete

    ): ActionItem()

    /**
     * Unlike the other actions, it overrides iconId with a drawable resource instead of
     * iconVector.
     */
    data class SearchWeb(
        override val value: String? = null,
        override val titleId: Int = R.string.CoreResStringsDetailsSearchWeb,
        override val iconId: Int? = R.drawable.ic_globe
    ) : ActionItem()
}
