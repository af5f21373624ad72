/*
 * Middle layer: draws AppGradientBackground behind the scaffold layer, so the gradient sits under
 * the permission list.
 */
package com.milavio.missing_permissions

import androidx.compose.runtime.Composable
import com.milavio.core.design_system.component.AppGradientBackground

object GradientBackgroundLambda {

    @Composable
    fun content() {
        AppGradientBackground {
            ScaffoldLambda.content()
        }
    }
}
