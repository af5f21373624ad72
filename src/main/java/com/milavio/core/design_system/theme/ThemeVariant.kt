package com.milavio.core.design_system.theme

import android.os.Build
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.milavio.core.design_system.R
import com.milavio.core.design_system.themes.violet.primaryLight
import io.paperdb.Paper

/** The color themes the user can pick; the stored preference holds the entry's name. */
enum class ThemeVariant { DYNAMIC, SIMPLER, GRAY, LILAC, MATCHA, PEACH, PEBBLE, SKY, SUNSHINE, TURQUOISE, CUSTOM }

/**
 * Name resource and fixed seed color of every theme this device offers. A null color means the
 * theme is seeded by the user's custom color. DYNAMIC (wallpaper colors) needs Android 12.
 */
val installedThemes: Map<ThemeVariant, Pair<Int, Color?>> = buildMap {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        put(ThemeVariant.DYNAMIC, R.string.CoreResStringsStyleDynamicColors to null)
    }
    put(ThemeVariant.SIMPLER, R.string.CoreResStringsStyleSimpler to primaryLight)
    put(ThemeVariant.GRAY, R.string.CoreResStringsStyleGray to Color(0xFF78767A))
    put(ThemeVariant.LILAC, R.string.CoreResStringsStyleLilac to Color(0xFFB497D6))
    put(ThemeVariant.MATCHA, R.string.CoreResStringsStyleMatcha to Color(0xFF8BA870))
    put(ThemeVariant.PEACH, R.string.CoreResStringsStylePeach to Color(0xFFF4A582))
    put(ThemeVariant.PEBBLE, R.string.CoreResStringsStylePebble to Color(0xFF9C8F80))
    put(ThemeVariant.SKY, R.string.CoreResStringsStyleSky to Color(0xFF5FA8D3))
    put(ThemeVariant.SUNSHINE, R.string.CoreResStringsStyleSunshine to Color(0xFFF2C230))
    put(ThemeVariant.TURQUOISE, R.string.CoreResStringsStyleTurquoise to Color(0xFF2BB3A8))
    put(ThemeVariant.CUSTOM, R.string.CoreResStringsStyleCustom to null)
}

private fun customColorKey(variant: ThemeVariant) = "theme_custom_color_${variant.name}"

/** The color the user picked for [variant], stored with Paper; the violet primary until one is picked. */
fun getCustomColor(variant: ThemeVariant): Color =
    Color(Paper.book().read<Int>(customColorKey(variant)) ?: primaryLight.toArgb())

fun setCustomColor(variant: ThemeVariant, color: Color) {
    Paper.book().write(customColorKey(variant), color.toArgb())
}

val ThemeVariant.customColor: Color
    @JvmName("customColorOf") get() = getCustomColor(this)
