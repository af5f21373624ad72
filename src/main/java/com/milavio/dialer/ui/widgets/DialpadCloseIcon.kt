/*
 * Draws the close glyph in the theme's outline-variant color; AddCallSheetCloseIcon and
 * MoreSheetCloseIcon make the same call.
 */
package com.milavio.dialer.ui.widgets

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

import com.milavio.core.design_system.icon.AppIcons

/** App AppIcons.close, tinted with the outline-variant color. */
object DialpadCloseIcon {

    @Composable
    fun render() {
        // The tint is read from MaterialTheme during composition, so it follows the active color
        // scheme.
        Icon(imageVector = AppIcons.close, contentDescription = null, tint = MaterialTheme.colorScheme.outlineVariant)
    }
}
