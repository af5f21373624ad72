/*
 * Draws the close glyph in the theme's outline-variant color, exactly as DialpadCloseIcon and
 * MoreSheetCloseIcon do.
 */
package com.milavio.dialer.ui.widgets

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

import com.milavio.core.design_system.icon.AppIcons

/** See [DialpadCloseIcon]. */
object AddCallSheetCloseIcon {

    @Composable
    fun render() {
        // A null content description makes accessibility services treat this icon as decorative.
        Icon(imageVector = AppIcons.close, contentDescription = null, tint = MaterialTheme.colorScheme.outlineVariant)
    }
}
