/*
 * Adds a Style destination to a Compose navigation graph, keyed by the StyleRoute type, and lets a
 * NavController navigate to it. The destination draws StyleScreen inside two background layers and
 * passes the back callback through. Forward and back navigation use the same 300 ms EaseIn slides:
 * enter slides toward the start edge, and exit slides toward the end edge.
 */
package com.milavio.style.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import androidx.navigation.compose.composable
import com.milavio.core.design_system.component.AppBackground
import com.milavio.core.design_system.component.AppGradientBackground
import com.milavio.style.StyleScreen

/**
 * A no-op builder, so the default options set no popUpTo, launch or animation flags.
 */
private fun emptyNavOptions(optionsBuilder: NavOptionsBuilder) = Unit

fun NavController.navigateToStyle(
    navOptions: NavOptions = navOptions(
        optionsBuilder = ::emptyNavOptions
    )
) {
    // The route must already be registered through styleScreen in this controller's graph.
    navigate(route = StyleRoute, navOptions = navOptions)
}

fun NavGraphBuilder.styleScreen(
    onBackClick: () -> Unit
) {
    // Pop transitions reuse the push ones, so a back navigation slides the same way.
    composable<StyleRoute>(
        enterTransition = { enterTransition() },
        exitTransition = { exitTransition() },
        popEnterTransition = { enterTransition() },
        popExitTransition = { exitTransition() }
    ) { backStackEntry ->
        AppBackground {
            AppGradientBackground {
                // The screen never navigates itself; back is handled by the caller's callback.
                StyleScreen(
                    onBack = onBackClick
                )
            }
        }
    }
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition {
    return slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Start,
        animationSpec = tween(
            durationMillis = 300,
            easing = EaseIn
        )
    )
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition {
    return slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.End,
        animationSpec = tween(
            durationMillis = 300,
            easing = EaseIn
        )
    )
}
