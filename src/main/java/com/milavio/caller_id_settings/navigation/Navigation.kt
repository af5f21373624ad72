/*
 * Registers the caller ID settings destination in a navigation graph and adds a NavController
 * extension that opens it. The same route object is the graph key in composable and the target
 * passed to navigate. Forward and back navigation share one pair of slide animations. The screen
 * is drawn inside the app's plain and gradient backgrounds.
 */
package com.milavio.caller_id_settings.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navOptions
import com.milavio.caller_id_settings.CallerIdSettingsScreen
import com.milavio.core.design_system.component.AppBackground
import com.milavio.core.design_system.component.AppGradientBackground

fun NavGraphBuilder.callerIdSettingsScreen(
    onBackClick: () -> Unit,
) {
    composable<CallerIdSettingsRoute>(
        enterTransition = { enterTransition() },
        exitTransition = { exitTransition() },
        popEnterTransition = { enterTransition() },
        popExitTransition = { exitTransition() },
    ) {
        AppBackground {
            AppGradientBackground {
                // onBackClick is passed straight through, so the caller decides what going back
                // does.
                CallerIdSettingsScreen(onBackClick)
            }
        }
    }
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition {
    // Slides towards the start edge over 300 ms with EaseIn, both on a first push and on returning
    // through a pop.
    return slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Start,
        animationSpec = tween(300, easing = EaseIn),
    )
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition {
    // Mirrors the enter slide towards the end edge, with the same 300 ms EaseIn timing, so leaving
    // and revealing look symmetric.
    return slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.End,
        animationSpec = tween(300, easing = EaseIn),
    )
}

fun NavController.navigateToCallerIdSettings(
    navOptions: NavOptions = navOptions {},
) {
    navigate(
        route = CallerIdSettingsRoute,
        navOptions = navOptions,
    )
}
