/*
 * Combines the screen data and the dialog state, both defaulted to their starting values.
 */
package com.milavio.main_app.contract.app_screen

data class AppScreenState(
    val screenState: AppScreenScreenState = AppScreenScreenState(),
    val dialogState: AppScreenDialogState = AppScreenDialogState.None
)
