package com.milavio.core.design_system.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.milavio.core.design_system.icon.AppIcons

internal object IconButtonBorderIconAlt {
    @Composable
    fun render() {
        // Same icon as IconButtonBookmarkBorderIcon, passed as icon through borderIconAlt.
        Icon(imageVector = AppIcons.bookmarkBorder, contentDescription = null)
    }
}
