/*
 * Adds the account destination to a navigation graph and lets callers open it. accountScreen
 * registers AccountRoute with slide animations, wraps AccountScreen in the app backgrounds and
 * forwards the back callback; navigateToAccount pushes that route, which the graph must already
 * contain.
 */
package com.milavio.account.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.tween
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navOptions
import com.milavio.account.AccountScreen
import com.milavio.core.design_system.component.AppBackground
import com.milavio.core.design_system.component.AppGradientBackground

fun NavGraphBuilder.accountScreen(
    onBackClick: () -> Unit,
) {
    // Enter and pop-enter share one animation, as do exit and pop-exit, so returning looks the
    // same as arriving.
    composable<AccountRoute>(
        enterTransition = {
            slideEnterTransition()
        },
        exitTransition = {
            slideExitTransition()
        },
        popEnterTransition = {
            slideEnterTransition()
        },
        popExitTransition = {
            slideExitTransition()
        }
    ) {
        AppBackground() {
            AppGradientBackground {
                AccountScreen(onBackClick)
            }
        }
    }
}

/**
 * Slides toward Start over 300 ms with EaseIn; the exit below uses End, the opposite direction.
 */
private fun <S> AnimatedContentTransitionScope<S>.slideEnterTransition(): EnterTransition {
    return this.slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Start,
        animationSpec = tween(300, easing = EaseIn)
    )
}

private fun <S> AnimatedContentTransitionScope<S>.slideExitTransition(): ExitTransition {
    return this.slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.End,
        animationSpec = tween(300, easing = EaseIn)
    )
}

/**
 * The default options are empty, so the route is pushed with no pop-up or single-top behavior.
 */
fun NavController.navigateToAccount(navOptions: NavOptions = navOptions { }) {
    this.navigate(AccountRoute, navOptions)
}
