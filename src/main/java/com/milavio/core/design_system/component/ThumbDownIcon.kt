/*
 * Draws the thumb-down vector from AppIcons, tinted with the theme's primary color.
 */
package com.milavio.core.design_system.component

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.milavio.core.design_system.icon.AppIcons

@Composable
internal fun renderThumbDownIcon() {
    // The icon has no contentDescription, so screen readers do not announce it.
    Icon(
        imageVector = AppIcons.thumbDown,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.primary,
    )
}
