/*
 * Pairs the screen content with the dialog state, defaulting to no open dialog.
 */
package com.milavio.style.contract

data class StyleState(
    val screenState: StyleScreenState = StyleScreenState(),
    val dialogState: StyleDialogState = StyleDialogState.None
)
