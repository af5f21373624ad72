/*
 * Holds a composable lambda that draws LookupContactImage at full width; the default InfoScreen
 * shows it as its first step.
 */
package com.milavio.onboarding.contract

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.milavio.core.design_system.images.LookupContactImage

internal val LookupContactImageLambda: @Composable () -> Unit = {
    LookupContactImage(modifier = Modifier.fillMaxWidth())
}
