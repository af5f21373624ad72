/*
 * Wraps composable content in the app theme, built from the ThemeInteractor's dark mode, gradient
 * usage and scheme variant. Inside that theme it nests a background clipped to rounded top corners
 * and a gradient background, and draws the content innermost so it sits on top of both layers.
 */
package com.milavio.enrichment.description.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.component.AppBackground
import com.milavio.core.design_system.component.AppGradientBackground
import com.milavio.core.design_system.theme.AppTheme
import com.milavio.core.design_system.theme.LocalInvertedGradientColors
import com.milavio.domain.features.theme.ThemeInteractor

@Composable
fun EnrichmentTheme(
    themeInteractor: ThemeInteractor,
    content: @Composable () -> Unit,
) {
    AppTheme(
        themeInteractor.themeDarkMode,
        themeInteractor.themeGradientUsage,
        themeInteractor.schemeVariant,
    ) {
        // Only the top corners are rounded, by 20 dp; the bottom corners stay square.
        AppBackground(modifier = Modifier.clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))) {
            // Reads the inverted gradient colors here, inside the AppTheme block.
            AppGradientBackground(
                gradientColors = LocalInvertedGradientColors.current,
            ) {
                content()
            }
        }
    }
}
