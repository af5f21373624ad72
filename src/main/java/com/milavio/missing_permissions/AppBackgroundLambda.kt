/*
 * Starts the screen's nested layers: AppBackground wraps the gradient layer.
 */
package com.milavio.missing_permissions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.milavio.core.design_system.component.AppBackground

object AppBackgroundLambda {

    /**
     * Callable only inside an AnimatedVisibilityScope, though the body never uses that scope.
     */
    @Composable
    fun AnimatedVisibilityScope.content() {
        AppBackground {
            GradientBackgroundLambda.content()
        }
    }
}
