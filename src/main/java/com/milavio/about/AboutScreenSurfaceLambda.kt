/*
 * Wraps the sample About screen in a Material 3 Surface, which gives it the theme's surface
 * background.
 */
package com.milavio.about

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal class AboutScreenSurfaceLambda {

    companion object {
        val instance = AboutScreenSurfaceLambda()
    }

    @Composable
    fun renderSurface() =
        Surface {
            AboutScreenPreviewLambda.instance.renderPreview()
        }

}
