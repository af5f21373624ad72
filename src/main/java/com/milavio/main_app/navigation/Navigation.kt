/*
 * Defines how the main app destination joins the navigation graph and how callers reach it.
 * mainAppSection registers the route with slide animations and renders AppScreen, passing the
 * enrichment callback straight through. navigateToMain navigates there and, by default, pops
 * everything up to and including the graph's start destination.
 */
package com.milavio.main_app.navigation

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
import androidx.navigation.compose.composable
import androidx.navigation.navOptions
import com.milavio.main_app.ui.widgets.AppScreen

// Slide transitions for the main app destination
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition =
    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(500, easing = EaseIn))

private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition =
    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(500, easing = EaseIn))

// Clears the back stack including the graph's start destination
private fun NavController.configureNavOptions(options: NavOptionsBuilder) {
    // Popping up to the start destination inclusively removes the start entry and every entry
    // above it, so pressing back from main has no earlier destination to return to.
    options.popUpTo(graph.startDestinationId) {
        inclusive = true
    }
    // Avoids stacking a second main entry when main is already on top.
    options.launchSingleTop = true
    options.restoreState = false
}

fun NavGraphBuilder.mainAppSection(onStartEnrichmentScreen: (String) -> Unit) =
    composable<MainAppRoute>(
        enterTransition = { enterTransition() },
        exitTransition = { exitTransition() },
        popEnterTransition = { enterTransition() },
        popExitTransition = { exitTransition() },
    ) {
        AppScreen(onStartEnrichmentScreen = onStartEnrichmentScreen)
    }

/**
 * Callers can pass their own options to skip the default back stack clearing.
 */
fun NavController.navigateToMain(navOptions: NavOptions = navOptions { configureNavOptions(this) }) {
    navigate(MainAppRoute, navOptions)
}
