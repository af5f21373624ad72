/*
 * Holds the two menu lists for the settings screen, each defaulting to its item type's allItems.
 */
package com.milavio.settings.contract

import com.milavio.settings.menuitems.GeneralItem
import com.milavio.settings.menuitems.MoreItem

data class SettingsScreenState(
    val generalItems: List<GeneralItem> = GeneralItem.allItems,
    val moreItems: List<MoreItem> = MoreItem.allItems,
)
