/*
 * Registers the onboarding destination in a navigation graph and gives it horizontal slide
 * animations. Forward and back (pop) navigation use the same pair of slides, so both directions
 * animate the same way.
 */
package com.milavio.onboarding.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.milavio.onboarding.OnboardingScreen

private fun enterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
    // Each slide runs 500 ms with EaseIn, and the exit slide below uses the same timing.
    val spec = tween<IntOffset>(durationMillis = 500, easing = EaseIn)
    return scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, animationSpec = spec)
}

// Default no-op callback for onboardingSection.
private fun emptyAction() {

}

private fun exitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
    val spec = tween<IntOffset>(durationMillis = 500, easing = EaseIn)
    return scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start, animationSpec = spec)
}

/**
 * A caller that passes nothing gets emptyAction, and the screen's finish action then does nothing.
 */
fun NavGraphBuilder.onboardingSection(onNavigateToMainScreen: () -> Unit = ::emptyAction) {
    // The pop transitions reuse the same builders, so going back slides exactly like going
    // forward.
    composable<OnboardingRoute>(enterTransition = { enterTransition(this) }, exitTransition = { exitTransition(this) }, popEnterTransition = { enterTransition(this) }, popExitTransition = { exitTransition(this) }) {
        OnboardingScreen(onNavigateToMainScreen = onNavigateToMainScreen)
    }
}
