/*
 * Registers the favorite click destination in a navigation graph and gives NavController a helper
 * to open it. favoriteClickScreen maps FavoriteClickRoute to FavoriteClickScreen inside the app
 * backgrounds and passes the back callback through. navigateToFavoriteClick pushes that same
 * route. Forward and back navigation share one slide-in and one slide-out, each 300 ms with
 * EaseIn.
 */
package com.milavio.favorite_click.navigation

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
import com.milavio.favorite_click.FavoriteClickScreen

fun NavGraphBuilder.favoriteClickScreen(
    onBackClick: () -> Unit,
) {
    composable<FavoriteClickRoute>(
        enterTransition = { enterTransition() },
        exitTransition = { exitTransition() },
        popEnterTransition = { enterTransition() },
        popExitTransition = { exitTransition() },
    ) {
        AppBackground {
            AppGradientBackground {
                FavoriteClickScreen(
                    onBack = onBackClick,
                )
            }
        }
    }
}

/**
 * Defaults to empty navOptions, so the route is pushed with no pop or launch rules.
 */
fun NavController.navigateToFavoriteClick(
    navOptions: NavOptions = navOptions {},
) {
    navigate(
        route = FavoriteClickRoute,
        navOptions = navOptions,
    )
}

/**
 * Slides toward Start, so in left-to-right layouts content enters from the right.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition {
    return slideIntoContainer(
        animationSpec = tween(300, easing = EaseIn),
        towards = AnimatedContentTransitionScope.SlideDirection.Start,
    )
}

/**
 * Slides toward End, so in left-to-right layouts content leaves to the right.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition {
    return slideOutOfContainer(
        animationSpec = tween(300, easing = EaseIn),
        towards = AnimatedContentTransitionScope.SlideDirection.End,
    )
}
