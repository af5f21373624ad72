/*
 * Adds the support destination to a navigation graph and gives NavController a way to open it,
 * both keyed by the type-safe SupportRoute. The destination slides in toward the start and out
 * toward the end, each over 300 ms with EaseIn. It wraps the screen in two background layers. The
 * caller decides what back means through onBackClick.
 */
package com.milavio.support.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.tween
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navOptions
import com.milavio.core.design_system.component.AppBackground
import com.milavio.core.design_system.component.AppGradientBackground
import com.milavio.support.SupportScreen

/**
 * The default empty navOptions means a plain push, with no launchSingleTop or popUpTo. Calling
 * this twice stacks two support entries.
 */
fun NavController.navigateToSupport(
    navOptions: NavOptions = navOptions { },
) {
    this.navigate(
        SupportRoute,
        navOptions
    )
}

fun NavGraphBuilder.supportScreen(
    onBackClick: () -> Unit
) {
    // Pop transitions fall back to the same enter/exit transitions.
    composable<SupportRoute>(
        enterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Start,
                tween(300, easing = EaseIn)
            )
        },
        exitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.End,
                tween(300, easing = EaseIn)
            )
        }
    ) {
        // AppBackground is the outermost layer and the gradient sits above it. The screen's
        // transparent scaffold lets both show through.
        AppBackground {
            AppGradientBackground {
                SupportScreen(
                    onBackClick = onBackClick
                )
            }
        }
    }
}
