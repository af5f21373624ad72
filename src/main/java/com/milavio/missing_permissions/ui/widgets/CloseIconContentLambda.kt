/*
 * Stores a composable lambda that draws the close icon in the theme's onPrimary tint, ready to
 * pass as slot content; its null contentDescription leaves it unannounced by accessibility
 * services.
 */
package com.milavio.missing_permissions.ui.widgets

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.milavio.core.design_system.icon.AppIcons

val CloseIconContentLambda: @Composable () -> Unit = {
    Icon(
        imageVector = AppIcons.close,
        tint = MaterialTheme.colorScheme.onPrimary,
        contentDescription = null,
    )
}
