/*
 * Draws the block icon tinted with the current MaterialTheme's primary colour. With a null content
 * description, accessibility services treat it as decorative.
 */
package com.milavio.core.design_system.component

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.milavio.core.design_system.icon.AppIcons

internal object ItemCellButtonBlockIconContent {
    @Composable
    fun render() {
        Icon(imageVector = AppIcons.block, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }
}
