/*
 * Shows AppIconToggleButton held in its unchecked state, using the alternate border and bookmark
 * icons from IconButtonComposables.
 */
package com.milavio.core.design_system.component

import androidx.compose.runtime.Composable

internal object IconButtonToggleOffContent {
    /**
     * Discards each toggle request, so checked stays false on every recomposition.
     */
    private fun ignoreToggle(enabled: Boolean) {}

    @Composable
    fun render() {
        AppIconToggleButton(checked = false, onCheckedChange = IconButtonToggleOffContent::ignoreToggle, icon = IconButtonComposables.borderIconAlt, checkedIcon = IconButtonComposables.bookmarkIconAlt)
    }
}
