/*
 * Combines screen content with dialog state; defaults give empty options and no dialog.
 */
package com.milavio.caller_id_settings.contract

data class CallerIdSettingsState(
    val screenState: CallerIdScreenState = CallerIdScreenState(),
    val dialogState: CallerIdDialogState = CallerIdDialogState.None,
)
