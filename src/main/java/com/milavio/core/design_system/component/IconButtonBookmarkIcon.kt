package com.milavio.core.design_system.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.milavio.core.design_system.icon.AppIcons

internal object IconButtonBookmarkIcon {
    @Composable
    fun render() {
        // Filled bookmark, passed as checkedIcon to IconButtonToggleOnContent through bookmarkIcon.
        Icon(imageVector = AppIcons.bookmark, contentDescription = null)
    }
}
