/*
 * Wires the About screen into Navigation Compose: one extension navigates to it, and another
 * registers the destination with horizontal slide animations. The back callback goes straight into
 * AboutScreen, so the caller decides what a back press does to the stack.
 */
package com.milavio.about.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navOptions
import com.milavio.about.AboutScreen
import com.milavio.core.design_system.component.AppBackground
import com.milavio.core.design_system.component.AppGradientBackground

/**
 * The default options are empty, so callers pass options only when they need specific launch or
 * pop behavior.
 */
fun NavController.navigateToAbout(navOptions: NavOptions = navOptions { }) =
    this.navigate(AboutRoute, navOptions)

fun NavGraphBuilder.aboutScreen(onBackClick: () -> Unit) {
    // Pop transitions reuse the forward ones, so returning to this screen slides the same way as
    // first entering it, using 300 ms EaseIn.
    composable<AboutRoute>(
        enterTransition = { enterTransition() },
        exitTransition = { exitTransition() },
        popEnterTransition = { enterTransition() },
        popExitTransition = { exitTransition() }
    ) {
        AppBackground {
            AppGradientBackground {
                AboutScreen(onBackClick)
            }
        }
    }
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition() =
    slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.Start, animationSpec = tween(
            300, easing = EaseIn
        )
    )

private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition() =
    slideOutOfContainer(
        AnimatedContentTransitionScope.SlideDirection.End, animationSpec = tween(
            300, easing = EaseIn
        )
    )
