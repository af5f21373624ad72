/*
 * Renders the fixed caption "ID Accurate" in labelLarge type with a muted on-surface-variant
 * color.
 */
package com.milavio.core.design_system.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun renderIdAccurateLabel() {
    // Both the style and the color are read from the enclosing theme at composition time.
    Text(
        text = "ID Accurate",
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
