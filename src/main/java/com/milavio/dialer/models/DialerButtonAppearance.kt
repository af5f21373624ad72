/*
 * Groups a dialer button's height, padding and background, defaulting to 70dp, no padding and
 * transparent.
 */
package com.milavio.dialer.models

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class DialerButtonAppearance(
    val height: Dp = 70.dp,
    val padding: Dp = 0.dp,
    val backgroundColor: Color = Color.Transparent
)
