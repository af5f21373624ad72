/*
 * Holds one screen state plus a dialog state, defaulting to DialerSettingsDialogState.None.
 */
package com.milavio.dialer_settings.contract

data class DialerSettingsState(
    val screenState: DialerSettingsScreenState = DialerSettingsScreenState(),
    val dialogState: DialerSettingsDialogState = DialerSettingsDialogState.None,
)
