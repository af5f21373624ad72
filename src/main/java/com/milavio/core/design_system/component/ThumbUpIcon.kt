/*
 * Draws the thumb-up vector from AppIcons in the primary color, matching the thumb-down icon.
 */
package com.milavio.core.design_system.component

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.milavio.core.design_system.icon.AppIcons

@Composable
internal fun renderThumbUpIcon() {
    // The contentDescription is null, so accessibility tools treat the icon as decoration only.
    Icon(
        imageVector = AppIcons.thumbUp,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.primary,
    )
}
