/*
 * Renders nothing, for add-blocked sheet slots that need empty content.
 */
package com.milavio.protect.ui.widgets

import androidx.compose.runtime.Composable

object AddBlockedSheetEmptyContent {
    @Composable
    fun AddBlockedSheetEmptyContent.renderEmpty() = Unit
}
