package com.milavio.core.design_system.model

import androidx.compose.ui.graphics.vector.ImageVector
import com.milavio.core.design_system.R
import com.milavio.core.design_system.icon.AppIcons

/**
 * Lists edit actions as singletons, each pairing a string resource title with a vector icon, an
 * optional drawable resource and an enabled flag. The disabled variants copy their counterpart's
 * title and icon with enabled set to false.
 */
sealed class EditActions(
    val title: Int,
    val icon: ImageVector,
    val iconRes: Int? = null,
    val enabled: Boolean = true
) {
    object Delete : EditActions(R.string.CoreResStringsActionDelete, AppIcons.delete)
    object Contacts : EditActions(R.string.CoreResStringsContacts, AppIcons.close, iconRes = R.drawable.ic_contact)
    object DialPad : EditActions(R.string.CoreResStringsShowDialPad, AppIcons.delete, iconRes = R.drawable.ic_dialpad)
    object Recent : EditActions(R.string.CoreResStringsRecent, AppIcons.delete, iconRes = R.drawable.ic_recent)
    object Favorite : EditActions(R.string.CoreResStringsActionFavorite, AppIcons.favoritesWired)
    object FavoriteDisabled : EditActions(R.string.CoreResStringsActionFavorite, AppIcons.favoritesWired, enabled = false)
    /**
     * Shares Favorite's title and uses AppIcons.favorites where Favorite uses favoritesWired.
     */
    object Unfavorite : EditActions(R.string.CoreResStringsActionFavorite, AppIcons.favorites)
    object Block : EditActions(R.string.CoreResStringsActionBlock, AppIcons.block)
    object BlockDisabled : EditActions(R.string.CoreResStringsActionBlock, AppIcons.block, enabled = false)
    /**
     * Same icon as Block, but with the unblock title.
     */
    object Unblock : EditActions(R.string.CoreResStringsActionUnblock, AppIcons.block)
    object Share : EditActions(R.string.CoreResStringsActionShare, AppIcons.share)
    object ShareDisabled : EditActions(R.string.CoreResStringsActionShare, AppIcons.share, enabled = false)
}
