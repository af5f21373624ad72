/*
 * Draws an empty rounded panel filled with a radial gradient that runs from a container color out
 * to the theme background, framed by a faint outline.
 */
package com.milavio.caller_id_popup.incoming_caller.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

@Composable
internal fun BlurredGradientSurface(
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    blurRadius: Float = 25f,
) {
    // The error container replaces the tertiary one only when isError is true, so the gradient's
    // center color alone signals the error state.
    val containerColor =
        if (isError) MaterialTheme.colorScheme.errorContainer
        else MaterialTheme.colorScheme.tertiaryContainer

    val colorScheme = MaterialTheme.colorScheme
    // With no center given, the gradient starts at the middle of the drawn area; the 500 radius is
    // in pixels, and beyond it the fill stays the background color.
    val radialGradient: Brush = Brush.radialGradient(
        colors = listOf(containerColor, colorScheme.background),
        radius = 500f,
    )
    Box(
        modifier = modifier
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.7f),
                shape = RoundedCornerShape(28.dp),
            )
            .clip(RoundedCornerShape(28.dp))
            .background(
                brush = radialGradient,
                shape = RoundedCornerShape(28.dp),
            ),

        )
}
