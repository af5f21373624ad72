/*
 * Draws the close glyph tinted outline-variant, the same call DialpadCloseIcon makes.
 */
package com.milavio.dialer.ui.widgets

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

import com.milavio.core.design_system.icon.AppIcons

/** See [DialpadCloseIcon]. */
object MoreSheetCloseIcon {

    @Composable
    fun render() {
        // A null content description leaves any accessibility label to whatever encloses this
        // icon.
        Icon(imageVector = AppIcons.close, contentDescription = null, tint = MaterialTheme.colorScheme.outlineVariant)
    }
}
