/*
 * Models the settings dialog: None shows no dialog, while ChooseValueFrom carries the selectable
 * OnOffItem options for one ItemType.
 */
package com.milavio.settings.contract

import com.milavio.core.design_system.model.OnOffItem
import com.milavio.settings.data.ItemType

sealed interface SettingsDialogState {
    data object None : SettingsDialogState
    data class ChooseValueFrom(val items: List<OnOffItem>, val itemType: ItemType) : SettingsDialogState
}
