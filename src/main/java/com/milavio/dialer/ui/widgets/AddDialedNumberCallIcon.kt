/*
 * Draws the call glyph with no content description.
 */
package com.milavio.dialer.ui.widgets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import com.milavio.core.design_system.icon.AppIcons

/** See [DialpadCloseIcon]. */
object AddDialedNumberCallIcon {

    @Composable
    fun render() {
        // With no tint given, Icon falls back to the current content color.
        Icon(imageVector = AppIcons.call, contentDescription = null)
    }
}
