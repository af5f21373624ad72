/*
 * Holds theme settings; by default the gradient is on and every other option is null.
 */
package com.milavio.main_app.contract

import androidx.compose.ui.graphics.ImageBitmap

data class ThemeState(
    val useGradient: Boolean = true,
    val useDarkMode: Boolean? = null,
    val themeVariant: String? = null,
    val imageBased: ImageBitmap? = null
)
