/*
 * Pairs an enter and exit transition that scale, resize vertically and fade at once, for Compose
 * APIs taking EnterTransition and ExitTransition.
 */
package com.milavio.res.animations

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically

data object VerticalScale
{
    // The parts joined by + run in parallel for 200 ms: scale goes from 0.6 to 1 while height
    // expands and alpha rises.
    val enter: EnterTransition =
        scaleIn(
            animationSpec = tween(200),
            initialScale = 0.6f
        ) +
                expandVertically(
                    animationSpec = tween(200)
                ) + fadeIn(tween(200))


    // Mirrors enter, shrinking to 0.6 scale, collapsing height and fading out.
    val exit: ExitTransition =
        scaleOut(
            animationSpec = tween(200),
            targetScale = 0.6f
        ) +
                shrinkVertically(
                    animationSpec = tween(200)
                ) + fadeOut(tween(200))
}
