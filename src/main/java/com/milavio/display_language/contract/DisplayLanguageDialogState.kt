/*
 * Models which dialog the display-language screen shows, and so far only the no-dialog case
 * exists.
 */
package com.milavio.display_language.contract

sealed interface DisplayLanguageDialogState {
    data object None : DisplayLanguageDialogState
}
