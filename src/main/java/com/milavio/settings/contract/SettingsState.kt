/*
 * Pairs screen content with dialog state, starting with the default menus and no dialog.
 */
package com.milavio.settings.contract

data class SettingsState(
    val screenState: SettingsScreenState = SettingsScreenState(),
    val dialogState: SettingsDialogState = SettingsDialogState.None,
)
