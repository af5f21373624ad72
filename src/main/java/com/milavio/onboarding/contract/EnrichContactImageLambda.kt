/*
 * Holds a composable lambda that draws EnrichContactImage at full width; the default InfoScreen
 * shows it as its third step.
 */
package com.milavio.onboarding.contract

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.milavio.core.design_system.images.EnrichContactImage

internal val EnrichContactImageLambda: @Composable () -> Unit = {
    EnrichContactImage(modifier = Modifier.fillMaxWidth())
}
