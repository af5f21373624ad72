/*
 * Wires the notifications screen into a navigation graph under the NotificationsRoute key. It
 * supplies one extension for navigating to the screen and one for declaring it, and forward and
 * back navigation both use the same two slide animations.
 */
package com.milavio.notifications.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navOptions
import com.milavio.notifications.NotificationsScreen

/**
 * The default options are empty, so plain calls navigate with no extra behaviour.
 */
fun NavController.navigateToNotifications(navOptions: NavOptions = navOptions {}) {
    navigate(NotificationsRoute, navOptions)
}

fun NavGraphBuilder.notificationsScreen(onBackClick: () -> Unit) {
    // The pop transitions reuse the enter and exit slides, so going back animates exactly like
    // going forward.
    composable<NotificationsRoute>(
        enterTransition = { enterTransition() },
        exitTransition = { exitTransition() },
        popEnterTransition = { enterTransition() },
        popExitTransition = { exitTransition() },
    ) {
        NotificationsScreen(onBack = onBackClick)
    }
}

/**
 * Both slides last 300 ms with EaseIn; enter moves toward Start and exit toward End.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition() =
    slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.Start, animationSpec = tween(300, easing = EaseIn))

private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition() =
    slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.End, animationSpec = tween(300, easing = EaseIn))
