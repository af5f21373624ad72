/*
 * Registers the dialer settings destination in a navigation graph and provides a call that opens
 * it. The destination is keyed by the serializable route object. Entering slides in from the start
 * edge and leaving slides out to the end edge over 300 ms, and push and pop use the same pair. The
 * screen sits inside two background layers, and the back callback given when the graph is built is
 * handed straight to the screen.
 */
package com.milavio.dialer_settings.navigation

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
import com.milavio.core.design_system.component.AppBackground
import com.milavio.core.design_system.component.AppGradientBackground
import com.milavio.dialer_settings.DialerSettingsScreen

private fun AnimatedContentTransitionScope<NavBackStackEntry>.slideInFromStart(): EnterTransition =
    slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.Start,
        tween(durationMillis = 300, easing = EaseIn)
    )

private fun AnimatedContentTransitionScope<NavBackStackEntry>.slideOutToEnd(): ExitTransition =
    slideOutOfContainer(
        AnimatedContentTransitionScope.SlideDirection.End,
        tween(durationMillis = 300, easing = EaseIn)
    )

fun NavGraphBuilder.dialerSettingsScreen(
    onBackClick: () -> Unit
) {
    composable<DialerSettingsRoute>(
        enterTransition = { slideInFromStart() },
        exitTransition = { slideOutToEnd() },
        popEnterTransition = { slideInFromStart() },
        popExitTransition = { slideOutToEnd() }
    ) {
        AppBackground {
            AppGradientBackground {
                DialerSettingsScreen(onBackClick)
            }
        }
    }
}

/**
 * With no argument, an empty options builder is used, so navigation runs with default options.
 */
fun NavController.navigateToDialerSettings(
    navOptions: NavOptions = navOptions {  }
) {
    navigate(DialerSettingsRoute, navOptions)
}
