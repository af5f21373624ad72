/*
 * Registers the two detail destinations in a Compose navigation graph and adds NavController
 * helpers that push them. Each destination reads its typed route from the back stack entry and
 * passes the route's fields to its Koin view model through parametersOf. Contact details and call
 * details share DetailsRoute and differ only in whether phoneNumber is set. The slide transitions
 * come from the private helpers at the end of the file.
 */
package com.milavio.contact_details.navigation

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
import androidx.navigation.toRoute
import com.milavio.contact_details.CallLogDetailsScreen
import com.milavio.contact_details.ContactDetailsScreen
import com.milavio.contact_details.ui.viewmodel.CallLogMoreDetailsViewModel
import com.milavio.contact_details.ui.viewmodel.ContactDetailsViewModel
import com.milavio.core.design_system.component.AppBackground
import com.milavio.core.design_system.component.AppGradientBackground
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

fun NavGraphBuilder.detailsScreen(
    onBackClick: () -> Unit,
    onRedirectNumberClick: (String?, Long?, String) -> Unit,
    onEnrichmentClick: (String) -> Unit = {},
) {
    // The exit and pop-enter lambdas return null, so those two directions use whatever transitions
    // the enclosing NavHost defines.
    composable<DetailsRoute>(
        enterTransition = { slideInFromStartDelayed() },
        exitTransition = { null },
        popEnterTransition = { null },
        popExitTransition = { slideOutToEndDelayed() },
    ) { backstack ->
        val route = backstack.toRoute<DetailsRoute>()
        AppBackground {
            AppGradientBackground {
                ContactDetailsScreen(
                    onBackClick = onBackClick,
                    onCallLogDetails = onRedirectNumberClick,
                    onEnrichmentClick = onEnrichmentClick,
                    viewModel = koinViewModel<ContactDetailsViewModel> {
                        // Koin passes these parameters by position, so the view model's
                        // constructor must take contactId first and phoneNumber second.
                        parametersOf(route.contactId, route.phoneNumber)
                    },
                )
            }
        }
    }
}

fun NavGraphBuilder.callLogDetailsScreen(
    onBackClick: () -> Unit,
) {
    // All four directions use the undelayed 300 ms slides, so this screen moves in and out without
    // waiting.
    composable<CallLogDetailsRoute>(
        enterTransition = { slideInFromStart() },
        exitTransition = { slideOutToEnd() },
        popEnterTransition = { slideInFromStart() },
        popExitTransition = { slideOutToEnd() },
    ) { backstack ->
        val route = backstack.toRoute<CallLogDetailsRoute>()
        CallLogDetailsScreen(
            onBack = onBackClick,
            viewModel = koinViewModel<CallLogMoreDetailsViewModel> {
                // The order contactId, phoneNumber, title must match the parameter order
                // CallLogMoreDetailsViewModel reads.
                parametersOf(route.contactId, route.phoneNumber, route.title)
            },
        )
    }
}

/**
 * Leaving phoneNumber null selects the contact-only case of the shared DetailsRoute.
 */
fun NavController.navigateToContactDetails(
    id: Long,
    navOptions: NavOptions = navOptions {},
) = navigate(DetailsRoute(contactId = id, phoneNumber = null), navOptions)

/**
 * contactId may be null, which allows a number that has no saved contact.
 */
fun NavController.navigateToCallDetails(
    phoneNumber: String,
    contactId: Long?,
    navOptions: NavOptions = navOptions {},
) = navigate(DetailsRoute(contactId = contactId, phoneNumber = phoneNumber), navOptions)

/**
 * phoneNumber may be null here, but title is always required.
 */
fun NavController.navigateToCallLogDetails(
    phoneNumber: String?,
    contactId: Long?,
    title: String,
    navOptions: NavOptions = navOptions {},
) = navigate(CallLogDetailsRoute(contactId = contactId, phoneNumber = phoneNumber, title = title), navOptions)

// ── Animation helpers ──

private const val ANIMATION_DURATION_MS = 300
/**
 * This delay equals the duration, so a delayed enter waits 300 ms and finishes at 600 ms.
 */
private const val ENTER_DELAY_MS = 300
private const val ANIMATION_DELAY_MS = 100
/**
 * Only the undelayed helpers use this easing; the delayed ones get tween's default easing.
 */
private val EASING = EaseIn

private fun AnimatedContentTransitionScope<NavBackStackEntry>.slideInFromStart(): EnterTransition =
    slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.Start,
        tween(ANIMATION_DURATION_MS, easing = EASING),
    )

private fun AnimatedContentTransitionScope<NavBackStackEntry>.slideOutToEnd(): ExitTransition =
    slideOutOfContainer(
        AnimatedContentTransitionScope.SlideDirection.End,
        tween(ANIMATION_DURATION_MS, easing = EASING),
    )

/**
 * The second tween argument is delayMillis, so the slide starts only after ENTER_DELAY_MS.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.slideInFromStartDelayed(): EnterTransition =
    slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.Start,
        tween(ANIMATION_DURATION_MS, ENTER_DELAY_MS),
    )

/**
 * This exit starts at 100 ms and ends at 400 ms.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.slideOutToEndDelayed(): ExitTransition =
    slideOutOfContainer(
        AnimatedContentTransitionScope.SlideDirection.End,
        tween(ANIMATION_DURATION_MS, ANIMATION_DELAY_MS),
    )
