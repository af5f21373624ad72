/*
 * Adds chainable modifiers that draw a one-colour border, 1 dp thick unless a thickness is passed,
 * appended after the existing chain.
 */
package com.milavio.core.design_system.helpers

import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.yellowBorder(thickness: Dp = 1.dp) = then(
    Modifier.border(
        width = thickness,
        color = Color.Yellow
    )
)

/**
 * Only the red variant is composable, so it can be called only from composable code; the
 * suppression silences the lint warning about composable modifier factories.
 */
@SuppressLint("ComposableModifierFactory")
@Composable
fun Modifier.redBorder(thickness: Dp = 1.dp) =
    then(
        Modifier.border(
            width = thickness,
            color = Color.Red
        )
    )

fun Modifier.greenBorder(thickness: Dp = 1.dp) =
then(
    Modifier.border(
        width = thickness,
        color = Color.Green
    )
)

fun Modifier.blueBorder(thickness: Dp = 1.dp) =
then(
    Modifier.border(
        width = thickness,
        color = Color.Blue
    )
)
