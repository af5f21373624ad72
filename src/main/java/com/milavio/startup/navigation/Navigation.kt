package com.milavio.startup.navigation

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
import com.milavio.core.design_system.component.AppBackground
import com.milavio.core.design_system.component.AppGradientBackground
import com.milavio.startup.StartupScreen

/**
 * Applies no options, so the default call is a plain navigate with builder defaults.
 */
private fun emptyNavOptions(builder: NavOptionsBuilder) { /* no-op */ }

// Common transition builders for consistent animations
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition =
    slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Start,
        animationSpec = tween(300, easing = EaseIn)
    )

/**
 * Pop transitions reuse this pair, so going back slides the same way as going forward. Both use
 * 300 ms EaseIn so they stay in step.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition =
    slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.End,
        animationSpec = tween(300, easing = EaseIn)
    )

/**
 * Extension function to navigate to the startup screen.
 * Uses type-safe navigation with @Serializable routes.
 *
 * @param navOptions Navigation options for customizing navigation behavior
 */
fun NavController.navigateToStartup(
    navOptions: NavOptions = navOptions {
        emptyNavOptions(this)
    }
) {
    // Matched by type against composable<StartupRoute>, so both sides must use the same route
    // object.
    navigate(route = StartupRoute, navOptions = navOptions)
}

/**
 * Extension function to add the startup screen to the navigation graph.
 * This should be called from your app's main NavHost.
 *
 * Example usage:
 * ```
 * NavHost(navController, startDestination = "home") {
 *     startupScreen(onBackClick = { navController.popBackStack() })
 *     // ... other screens
 * }
 * ```
 *
 * @param onBackClick Callback invoked when user navigates back from the startup screen
 */
fun NavGraphBuilder.startupScreen(onBackClick: () -> Unit) {
    // StartupRoute takes no arguments, so every entry of this destination shows the same screen.
    composable<StartupRoute>(
        enterTransition = { enterTransition() },
        exitTransition = { exitTransition() },
        popEnterTransition = { enterTransition() },
        popExitTransition = { exitTransition() }
    ) {
        AppBackground {
            AppGradientBackground {
                StartupScreen(onBackClick = onBackClick)
            }
        }
    }
}
