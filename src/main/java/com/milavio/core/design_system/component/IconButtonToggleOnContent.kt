/*
 * Shows AppIconToggleButton held in its checked state, using the border and filled bookmark icons
 * from IconButtonComposables.
 */
package com.milavio.core.design_system.component

import androidx.compose.runtime.Composable

internal object IconButtonToggleOnContent {
    /**
     * Discards each toggle request, so checked stays true on every recomposition.
     */
    private fun ignoreToggle(enabled: Boolean) {}

    @Composable
    fun render() {
        AppIconToggleButton(checked = true, onCheckedChange = IconButtonToggleOnContent::ignoreToggle, icon = IconButtonComposables.bookmarkBorderIcon, checkedIcon = IconButtonComposables.bookmarkIcon)
    }
}
