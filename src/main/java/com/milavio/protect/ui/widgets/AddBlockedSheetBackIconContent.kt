/*
 * Draws the add-blocked sheet's back-arrow icon through a member extension that can be called only
 * with the object in scope as receiver.
 */
package com.milavio.protect.ui.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.icon.AppIcons

object AddBlockedSheetBackIconContent {
    @Composable
    fun AddBlockedSheetBackIconContent.renderBackIcon() {
        // A null description leaves the icon decorative for accessibility services.
        Icon(
            imageVector = AppIcons.arrowBack,
            contentDescription = null,
            modifier = Modifier.padding(top = 5.dp, end = 10.dp)
        )
    }
}
