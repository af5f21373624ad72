/*
 * Describes why contacts are being shown by pairing each purpose with an icon and a label. Every
 * variant supplies both as constructor defaults, and Contacts, Search and Choose share the check
 * icon.
 */
package com.milavio.favorite.contract.contacts

import androidx.compose.ui.graphics.vector.ImageVector
import com.milavio.core.design_system.icon.AppIcons

sealed interface ContactPurpose {

    /**
     * Each variant only defaults this, so callers may pass another, and data class equality then
     * compares icon and description too.
     */
    val icon: ImageVector
    val description: String

    data class Contacts(
        override val icon: ImageVector = AppIcons.check,
        override val description: String = "Contacts"
    ) : ContactPurpose

    data class Favorite(
        override val icon: ImageVector = AppIcons.favorites,
        override val description: String = "Favorite"
    ) : ContactPurpose

    data class Block(
        override val icon: ImageVector = AppIcons.block,
        override val description: String = "Block"
    ) : ContactPurpose

    data class Search(
        override val icon: ImageVector = AppIcons.check,
        override val description: String = "Search"
    ) : ContactPurpose

    data class Choose(
        override val icon: ImageVector = AppIcons.check,
        override val description: String = "Choose Contact"
    ) : ContactPurpose
}
