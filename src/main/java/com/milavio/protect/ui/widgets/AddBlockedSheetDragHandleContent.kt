/*
 * Supplies Material 3's default bottom-sheet drag handle to the add-blocked sheet, unchanged.
 */
package com.milavio.protect.ui.widgets

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

object AddBlockedSheetDragHandleContent {
    @Composable
    fun AddBlockedSheetDragHandleContent.renderDragHandle() =
        BottomSheetDefaults.DragHandle()
}
