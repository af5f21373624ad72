/*
 * Multipreview annotation: a composable marked with it is previewed twice, in light and in dark
 * night mode.
 */
package com.milavio.core.design_system.component

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Light theme", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark theme", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ThemePreviews
