/*
 * Combines screen and dialog state into one value, and by default there are no languages and no
 * dialog.
 */
package com.milavio.display_language.contract

data class DisplayLanguageState(
    val screenState: DisplayLanguageScreenState = DisplayLanguageScreenState(),
    val dialogState: DisplayLanguageDialogState = DisplayLanguageDialogState.None,
)
