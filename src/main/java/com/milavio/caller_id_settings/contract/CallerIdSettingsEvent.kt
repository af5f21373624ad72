/*
 * User actions on the settings screen; OnItemClick pairs the clicked item with a selected flag.
 */
package com.milavio.caller_id_settings.contract

import com.milavio.caller_id_settings.items.ListItem

sealed interface CallerIdSettingsEvent {
    data class OnItemClick(val item: ListItem, val selected: Boolean): CallerIdSettingsEvent
}
