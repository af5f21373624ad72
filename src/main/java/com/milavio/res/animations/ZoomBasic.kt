/*
 * Pairs enter and exit transitions that zoom between 0.6 and full scale while fading, both over
 * 200 ms.
 */
package com.milavio.res.animations

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut

data object ZoomBasic
{
    // Unlike VerticalScale, no expandVertically is joined, so only scale and alpha animate.
    val enter: EnterTransition =
        scaleIn(
            animationSpec = tween(200),
            initialScale = 0.6f
        ) + fadeIn(tween(200))

    val exit: ExitTransition =
        scaleOut(
            animationSpec = tween(200),
            targetScale = 0.6f
        ) +  fadeOut(tween(200))
}
