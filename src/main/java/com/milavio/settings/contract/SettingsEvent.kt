/*
 * Lists the settings screen's inputs: closing the dialog, refreshing, choosing an OnOffItem value
 * for an ItemType, and clicks on a GeneralItem or a MoreItem.
 */
package com.milavio.settings.contract

import com.milavio.core.design_system.model.OnOffItem
import com.milavio.settings.data.ItemType
import com.milavio.settings.menuitems.GeneralItem
import com.milavio.settings.menuitems.MoreItem

sealed interface SettingsEvent {
    data object OnCloseDialog : SettingsEvent
    data object OnRefresh : SettingsEvent
    data class OnItemHasChosen(val item: OnOffItem, val type: ItemType) : SettingsEvent
    data class OnGeneralItemClick(val item: GeneralItem) : SettingsEvent
    data class OnMoreItemClick(val item: MoreItem) : SettingsEvent
}
