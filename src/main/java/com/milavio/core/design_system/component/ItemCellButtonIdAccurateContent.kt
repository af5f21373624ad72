/*
 * Renders the IdAccurate composable with no arguments as its only content.
 */
package com.milavio.core.design_system.component

import androidx.compose.runtime.Composable

internal object ItemCellButtonIdAccurateContent {
    @Composable
    fun render() {
        IdAccurate()
    }
}
