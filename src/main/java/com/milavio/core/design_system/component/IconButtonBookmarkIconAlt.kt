package com.milavio.core.design_system.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.milavio.core.design_system.icon.AppIcons

internal object IconButtonBookmarkIconAlt {
    @Composable
    fun render() {
        // Same icon as IconButtonBookmarkIcon, passed as checkedIcon through bookmarkIconAlt.
        Icon(imageVector = AppIcons.bookmark, contentDescription = null)
    }
}
