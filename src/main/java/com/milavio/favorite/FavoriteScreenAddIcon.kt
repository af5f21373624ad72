/*
 * Draws the design system's add icon as a Compose Icon.
 */
package com.milavio.favorite

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.milavio.core.design_system.icon.AppIcons

@Suppress("UnusedReceiverParameter")
object FavoriteScreenAddIcon {
    @Composable
    fun renderAddIcon() {
        // With a null description, accessibility services skip the icon.
        Icon(imageVector = AppIcons.add, contentDescription = null)
    }
}
