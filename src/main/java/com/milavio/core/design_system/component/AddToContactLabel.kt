/*
 * Renders the fixed English caption "Add to Contact" in the theme's labelLarge style.
 */
package com.milavio.core.design_system.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun renderAddToContactLabel() {
    // The color comes from the current MaterialTheme, so the label follows whatever scheme
    // encloses it.
    Text(
        text = "Add to Contact",
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
