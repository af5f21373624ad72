/*
 * Renders the fixed caption "Report Not Spam" using the same label style and muted color as its
 * siblings.
 */
package com.milavio.core.design_system.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun renderReportNotSpamLabel() {
    // The text is hard-coded rather than loaded from string resources.
    Text(
        text = "Report Not Spam",
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
