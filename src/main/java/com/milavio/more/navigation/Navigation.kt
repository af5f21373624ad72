/*
 * Registers the More section as a nested navigation graph keyed by MoreBaseRoute, whose start
 * destination MoreRoute shows the More screen on layered backgrounds. Click callbacks given to
 * moreSection pass unchanged down to More. A caller-supplied builder lambda adds further
 * destinations into the same nested graph. navigateToMore opens the screen by its type-safe route.
 */
package com.milavio.more.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navOptions
import com.milavio.core.design_system.component.AppBackground
import com.milavio.core.design_system.component.AppGradientBackground
import com.milavio.more.More

fun NavGraphBuilder.moreSection(
    onEnrichmentClick: (String) -> Unit,
    onNavigateToSettings: () -> Unit,
    onNavigateToAccount: () -> Unit,
    onNavigateToSupport: () -> Unit,
    onNavigateToAbout: () -> Unit,
    invokeMoreSubGraph: (NavGraphBuilder) -> Unit
) {
    // Navigating to MoreBaseRoute lands on MoreRoute, so callers can target either the whole
    // section or the screen itself.
    navigation<MoreBaseRoute>(
        startDestination = MoreRoute
    ) {
        addMoreDestination(
            onEnrichmentClick = onEnrichmentClick,
            onSettingsClick = onNavigateToSettings,
            onAccountClick = onNavigateToAccount,
            onSupportClick = onNavigateToSupport,
            onAboutClick = onNavigateToAbout,
            moreDestination = invokeMoreSubGraph
        )
    }
}

private fun NavGraphBuilder.addMoreDestination(
    onEnrichmentClick: (String) -> Unit,
    onSettingsClick: () -> Unit,
    onAccountClick: () -> Unit,
    onSupportClick: () -> Unit,
    onAboutClick: () -> Unit,
    moreDestination: (NavGraphBuilder) -> Unit
) {
    // The route object alone is the destination key and carries no arguments.
    composable<MoreRoute> {
        AppBackground {
            AppGradientBackground {
                More(
                    onEnrichmentClick = onEnrichmentClick,
                    onSettingsClick = onSettingsClick,
                    onAccountClick = onAccountClick,
                    onSupportClick = onSupportClick,
                    onAboutClick = onAboutClick
                )
            }
        }
    }

    // Nested destinations of the section are added by the caller
    moreDestination(this)
}

/**
 * The default options are empty, so a plain call pushes MoreRoute without popping or single-top
 * behaviour.
 */
fun NavController.navigateToMore(navOptions: NavOptions = navOptions {}) =
    navigate(
        route = MoreRoute,
        navOptions = navOptions
    )
