/*
 * Wires the protect section into a Compose navigation graph through type-safe serializable routes.
 * protectSection nests ProtectRoute under ProtectBaseRoute as the start destination, so
 * navigateToProtect lands on ProtectScreen. Click and back callbacks come from the host.
 */
package com.milavio.protect.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navOptions
import com.milavio.protect.ProtectLogsScreen
import com.milavio.protect.ProtectScreen

fun NavController.navigateToProtect(navOptions: NavOptions = navOptions { }) {
    navigate(ProtectBaseRoute, navOptions)
}

fun NavController.navigateToProtectLogs(navOptions: NavOptions = navOptions { }) {
    navigate(ProtectLogsRoute, navOptions)
}

/**
 * Kept apart from protectSection, so the host chooses which graph builder registers the logs
 * screen.
 */
fun NavGraphBuilder.protectLogsScreen(onBackClick: () -> Unit) {
    composable<ProtectLogsRoute> {
        ProtectLogsScreen(onBackClick = onBackClick)
    }
}

fun NavGraphBuilder.protectSection(
    onProtectLogsClick: () -> Unit,
    invokeProtectSubGraph: (NavGraphBuilder) -> Unit,
) {
    // invokeProtectSubGraph runs inside this builder, so the destinations it adds belong to the
    // nested protect graph.
    navigation<ProtectBaseRoute>(startDestination = ProtectRoute) {
        composable<ProtectRoute> {
            ProtectScreen(onShowLogsClick = onProtectLogsClick)
        }
        invokeProtectSubGraph(this)
    }
}
