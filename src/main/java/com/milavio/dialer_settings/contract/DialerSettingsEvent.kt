/*
 * User actions the settings screen reports: row clicks, a picker-dialog choice, closing the dialog
 * and opening notification settings.
 */
package com.milavio.dialer_settings.contract

import android.content.Context
import com.milavio.core.design_system.model.OnOffItem

sealed interface DialerSettingsEvent {
    data class OnTopItemClick(val item: DialerSettingsTopItem) : DialerSettingsEvent
    data class OnBottomItemClick(val item: DialerSettingsBottomItem, val selected: Boolean) :
        DialerSettingsEvent
    /**
     * type names the top row whose picker produced the chosen option.
     */
    data class OnItemHasChosen(val item: OnOffItem, val type: DialerSettingsTopItem) : DialerSettingsEvent
    data object OnCloseDialog : DialerSettingsEvent
    data class OnOpenNotificationSettings(val context: Context) : DialerSettingsEvent
}
