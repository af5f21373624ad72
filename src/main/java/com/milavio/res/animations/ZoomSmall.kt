package com.milavio.res.animations

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut

data object ZoomSmall
{
    // For small marks: grows from nothing while fading in over 150 ms; exit shrinks it away.
    val enter: EnterTransition = scaleIn(animationSpec = tween(150)) + fadeIn(tween(150))

    val exit: ExitTransition = scaleOut(animationSpec = tween(150)) + fadeOut(tween(150))
}
