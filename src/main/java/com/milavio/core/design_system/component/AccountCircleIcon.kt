/*
 * Draws the shared account-circle vector from AppIcons, tinted with the theme's primary color.
 */
package com.milavio.core.design_system.component

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.milavio.core.design_system.icon.AppIcons

@Composable
internal fun renderAccountCircleIcon() {
    // A null contentDescription marks the icon as decorative, so accessibility services skip it.
    Icon(
        imageVector = AppIcons.accountCircle,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.primary,
    )
}
