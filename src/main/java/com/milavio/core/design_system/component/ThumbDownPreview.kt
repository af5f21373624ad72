/*
 * Calls ThumbDown with no arguments so that component can be viewed alone.
 */
package com.milavio.core.design_system.component

import androidx.compose.runtime.Composable

@Composable
internal fun renderThumbDownPreview() {
    ThumbDown()
}
