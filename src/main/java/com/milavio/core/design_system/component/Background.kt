package com.milavio.core.design_system.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.takeOrElse
import com.milavio.core.design_system.theme.GradientColors
import com.milavio.core.design_system.theme.LocalGradientColors

/** Fills the available space with the theme's background color. */
@Composable
fun AppBackground(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Surface(modifier = modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background, content = content)
}

/** Draws the theme's vertical gradient behind [content]; nothing when the gradient is off. */
@Composable
fun AppGradientBackground(
    modifier: Modifier = Modifier,
    gradientColors: GradientColors = LocalGradientColors.current,
    content: @Composable () -> Unit,
) {
    val (top, bottom) = gradientColors
    Box(
        modifier = modifier
            .fillMaxSize()
            .then(
                if (top.isSpecified && bottom.isSpecified) {
                    Modifier.background(Brush.verticalGradient(listOf(top, bottom)))
                } else {
                    Modifier
                },
            ),
    ) {
        content()
    }
}

/** Fades the content under a bottom bar into the background color. */
@Composable
fun AppGradientBottom(modifier: Modifier = Modifier) {
    val bottom = LocalGradientColors.current.bottomColor.takeOrElse { MaterialTheme.colorScheme.background }
    Box(modifier = modifier.background(Brush.verticalGradient(listOf(Color.Transparent, bottom))))
}
