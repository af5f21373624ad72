/*
 * Renders the fixed caption "Report" in labelLarge type with the theme's onSurfaceVariant color.
 */
package com.milavio.core.design_system.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun renderReportLabel() {
    // The label matches its sibling captions, so a theme change restyles all of them together.
    Text(
        text = "Report",
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
