/*
 * Shows the fixed text "Block" in the current MaterialTheme's onSurfaceVariant colour and
 * labelLarge typography style.
 */
package com.milavio.core.design_system.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ItemCellButtonBlockLabelContent {
    @Composable
    fun render() {
        Text(text = "Block", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelLarge)
    }
}
