/*
 * Tells whether a value-picker dialog is open, and which top item and options it shows.
 */
package com.milavio.dialer_settings.contract

import com.milavio.core.design_system.model.OnOffItem

sealed interface DialerSettingsDialogState {
    data object None : DialerSettingsDialogState
    data class ChooseValueFrom(
        val items: List<OnOffItem>,
        val item: DialerSettingsTopItem
    ) : DialerSettingsDialogState
}
