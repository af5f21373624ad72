/*
 * Closes the add-favorite sheet: hide() suspends until the sheet is hidden, and only then is the
 * flag that keeps the sheet shown cleared.
 */
package com.milavio.protect

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun hideAddSheet(sheetState: SheetState, showAddFavoriteScreen: MutableState<Boolean>) {
    sheetState.hide()
    showAddFavoriteScreen.value = false
}
