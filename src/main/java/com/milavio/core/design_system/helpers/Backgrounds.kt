/*
 * Adds chainable modifiers that fill an element's background with solid yellow or red, appended
 * after whatever the chain already holds.
 */
package com.milavio.core.design_system.helpers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

fun Modifier.yellowBG() = then(
    Modifier.background(
        color = Color.Yellow
    )
)
fun Modifier.redBG() = then(
    Modifier.background(
        color = Color.Red
    )
)
