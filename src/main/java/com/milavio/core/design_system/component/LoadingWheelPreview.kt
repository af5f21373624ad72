/*
 * Draws AppLoadingWheel with a fixed description string so the indicator can be seen alone.
 */
package com.milavio.core.design_system.component

import androidx.compose.runtime.Composable

@Composable
internal fun renderLoadingWheelPreview() {
    AppLoadingWheel(contentDesc = "LoadingWheel")
}
