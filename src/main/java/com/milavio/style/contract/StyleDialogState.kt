/*
 * Models which dialog is open: none, or a color chooser for one ThemeVariant.
 */
package com.milavio.style.contract

import com.milavio.core.design_system.theme.ThemeVariant

sealed interface StyleDialogState {
    data object None : StyleDialogState
    data class ChooseColor(val variant: ThemeVariant) : StyleDialogState
}
