package com.milavio.core.design_system.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalContext
import com.materialkolor.dynamicColorScheme
import com.materialkolor.ktx.themeColor
import com.milavio.core.design_system.themes.violet.violetDarkScheme
import com.milavio.core.design_system.themes.violet.violetLightScheme

/** Colors of the background gradient, from top to bottom; unspecified colors draw no gradient. */
@Immutable
data class GradientColors(
    val topColor: Color = Color.Unspecified,
    val bottomColor: Color = Color.Unspecified,
)

/** Tint of decorative icons. */
@Immutable
data class TintTheme(val iconTint: Color = Color.Unspecified)

val LocalGradientColors = staticCompositionLocalOf { GradientColors() }

/** The theme's gradient turned upside down, for sheets that rise from the bottom. */
val LocalInvertedGradientColors = staticCompositionLocalOf { GradientColors() }

val LocalTintTheme = staticCompositionLocalOf { TintTheme() }

/**
 * The app theme. [useDarkMode] null follows the system. [themeVariant] is a [ThemeVariant] name
 * (SIMPLER when unknown); an [imageBased] bitmap seeds the colors from its dominant color instead.
 */
@Composable
fun AppTheme(
    useDarkMode: Boolean? = null,
    useGradient: Boolean = true,
    themeVariant: String? = null,
    imageBased: ImageBitmap? = null,
    content: @Composable () -> Unit,
) {
    val dark = useDarkMode ?: isSystemInDarkTheme()
    val context = LocalContext.current
    val variant = remember(themeVariant) {
        ThemeVariant.entries.find { it.name == themeVariant } ?: ThemeVariant.SIMPLER
    }
    val seed = remember(themeVariant) { installedThemes[variant]?.second ?: getCustomColor(variant) }
    val imageSeed = remember(imageBased, seed) { imageBased?.themeColor(seed) }
    val colorScheme = remember(variant, seed, imageSeed, dark) {
        when {
            imageSeed != null -> dynamicColorScheme(seedColor = imageSeed, isDark = dark, isAmoled = false)
            variant == ThemeVariant.DYNAMIC && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
            variant == ThemeVariant.SIMPLER -> if (dark) violetDarkScheme else violetLightScheme
            else -> dynamicColorScheme(seedColor = seed, isDark = dark, isAmoled = false)
        }
    }
    val gradient = if (useGradient) {
        GradientColors(
            topColor = colorScheme.primary.copy(alpha = 0.16f).compositeOver(colorScheme.background),
            bottomColor = colorScheme.background,
        )
    } else {
        GradientColors()
    }
    MaterialTheme(colorScheme = colorScheme) {
        CompositionLocalProvider(
            LocalGradientColors provides gradient,
            LocalInvertedGradientColors provides GradientColors(gradient.bottomColor, gradient.topColor),
            LocalTintTheme provides TintTheme(colorScheme.primary),
            content = content,
        )
    }
}

/** Search fields drawn on the lightest container color, like the list cells around them. */
@Composable
fun SearchBarTheme(content: @Composable () -> Unit) {
    val scheme = MaterialTheme.colorScheme
    MaterialTheme(colorScheme = scheme.copy(surfaceContainerHigh = scheme.surfaceContainerLowest), content = content)
}
