/*
 * Draws the outlined bookmark icon with no content description. IconButtonToggleOnContent receives
 * it as its unchecked icon through bookmarkBorderIcon.
 */
package com.milavio.core.design_system.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.milavio.core.design_system.icon.AppIcons

internal object IconButtonBookmarkBorderIcon {
    @Composable
    fun render() {
        Icon(imageVector = AppIcons.bookmarkBorder, contentDescription = null)
    }
}
