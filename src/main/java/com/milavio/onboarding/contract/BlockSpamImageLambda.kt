/*
 * Holds a composable lambda that draws BlockSpamImage at full width; the default InfoScreen shows
 * it as its second step.
 */
package com.milavio.onboarding.contract

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.milavio.core.design_system.images.BlockSpamImage

internal val BlockSpamImageLambda: @Composable () -> Unit = {
    BlockSpamImage(modifier = Modifier.fillMaxWidth())
}
