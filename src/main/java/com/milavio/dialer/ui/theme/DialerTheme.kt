/*
 * Builds a light Material theme whose colors come from settings, sets fixed text styles, and wraps
 * the content in a Surface.
 */
package com.milavio.dialer.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.milavio.domain.features.settings.LegacySettingsInteractor

@Composable
fun AppTheme(
    settingsInteractor: LegacySettingsInteractor,
    primaryColor: Int? = null,
    content: @Composable () -> Unit
) {
    // A non-null primaryColor replaces the stored primary; both are ARGB Ints for Color(), while
    // the other settings give resource ids resolved by colorResource. Surface and background share
    // one setting, as do onSurface and onBackground.
    val colors = lightColors(
        primary = Color(primaryColor ?: settingsInteractor.getPrimaryColor()),
        secondary = colorResource(settingsInteractor.getSubtitleColor()),
        surface = colorResource(settingsInteractor.getScreenBackgroundColor()),
        background = colorResource(settingsInteractor.getScreenBackgroundColor()),
        onSurface = colorResource(settingsInteractor.getTitleColor()),
        onBackground = colorResource(settingsInteractor.getTitleColor())
    )
    // Only these four styles are set; all other Typography styles keep their defaults.
    val typography = Typography(
        h1 = TextStyle(fontWeight = FontWeight.Normal, fontSize = 26.sp, letterSpacing = 0.sp),
        body1 = TextStyle(fontWeight = FontWeight.Normal, fontSize = 18.sp, letterSpacing = 0.0.sp),
        body2 = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp, letterSpacing = 0.sp),
        caption = TextStyle(fontWeight = FontWeight.Normal, fontSize = 11.sp, letterSpacing = 0.1.sp)
    )

    MaterialTheme(
        colors = colors,
        typography = typography
    ) {
        // Surface paints the theme's surface color and makes onSurface the default content color.
        Surface {
            content()
        }
    }
}
