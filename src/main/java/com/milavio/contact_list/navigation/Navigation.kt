/*
 * Registers the contact list screen in a navigation graph and gives a NavController helper to open
 * it. The destination is keyed by ContactListRoute and wraps the screen in the app's two
 * background layers. It uses the same horizontal slide animations for forward and back navigation.
 */
package com.milavio.contact_list.navigation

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
import com.milavio.contact_list.ContactListScreen
import com.milavio.core.design_system.component.AppBackground
import com.milavio.core.design_system.component.AppGradientBackground

fun NavGraphBuilder.contactListScreen(onBackClick: () -> Unit) {
    // Push and pop share transitions: entering slides toward Start and leaving slides toward End,
    // both over 300 ms with EaseIn.
    composable<ContactListRoute>(
        enterTransition = { slideInEnter() },
        exitTransition = { slideOutExit() },
        popEnterTransition = { slideInEnter() },
        popExitTransition = { slideOutExit() },
    ) {
        AppBackground {
            AppGradientBackground {
                ContactListScreen(onBack = onBackClick)
            }
        }
    }
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.slideInEnter(): EnterTransition {
    return slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Start,
        animationSpec = tween(300, easing = EaseIn),
    )
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.slideOutExit(): ExitTransition {
    return slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.End,
        animationSpec = tween(300, easing = EaseIn),
    )
}

/**
 * The default options are empty, so the route is pushed with no popUpTo or singleTop behaviour
 * unless the caller passes some.
 */
fun NavController.navigateToContactList(navOptions: NavOptions = navOptions {}) {
    navigate(ContactListRoute, navOptions)
}
