/*
 * Pairs enter and exit transitions that slide content along the vertical axis while fading, both
 * over 200 ms.
 */
package com.milavio.res.animations

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween

data object VerticalSlide
{
    val enter: EnterTransition =
        slideInVertically(
            animationSpec = tween(200),
            initialOffsetY = { verticalEnterOffset(it) }
        ) + fadeIn(tween(200))

    val exit: ExitTransition =
        slideOutVertically(
            animationSpec = tween(200),
            targetOffsetY = { verticalExitOffset(it) }
        ) + fadeOut(tween(200))

    // The offset equals the full height, so content 300 px tall starts 300 px below its place and
    // slides up.
    private fun verticalEnterOffset(size: Int) = size

    // This is also positive, so on exit content moves down by its height rather than up.
    private fun verticalExitOffset(size: Int) = size
}
