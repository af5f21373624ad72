/*
 * Adds the Recent screen to Compose Navigation using serializable, type-safe routes. A nested
 * graph keyed by RecentBaseRoute starts at RecentRoute, which renders Recent with a ViewModel
 * handed in by the caller. A callback lets callers add more destinations to the same graph.
 * navigateToRecent jumps straight to the start destination.
 */
package com.milavio.recent.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navOptions
import com.milavio.recent.Recent
import com.milavio.recent.ui.viewmodel.RecentViewModel

fun NavController.navigateToRecent(navOptions: NavOptions = navOptions { }) {
    // Navigate to RecentRoute (inside RecentBaseRoute) to show the Recent screen.
    navigate(RecentRoute, navOptions)
}

/**
 * Call this inside a NavHost builder. The ViewModel comes from the caller, so nothing here
 * resolves it from Koin.
 */
fun NavGraphBuilder.recentSection(
    viewModel: RecentViewModel,
    onContactClick: (contactId: Long) -> Unit = {},
    onCallDetailsClick: (phoneNumber: String, contactId: Long?) -> Unit,
    onReplaceNawBar: ((Pair<Boolean, @Composable (Modifier) -> Unit>) -> Unit) = {},
    invokeRecentSubGraph: (NavGraphBuilder) -> Unit,
) {

    navigation<RecentBaseRoute>(startDestination = RecentRoute) {
        composable<RecentRoute>() {
            // The shell's slot takes a null body as "standard bottom bar"
            @Suppress("UNCHECKED_CAST")
            val onReplace = onReplaceNawBar as (Pair<Boolean, (@Composable (Modifier) -> Unit)?>) -> Unit
            Recent(
                viewModel = viewModel,
                onRecentDetailsClick = onCallDetailsClick,
                onNumberClick = onContactClick,
                onReplaceNawBar = onReplace,
            )
        }

        // Runs after RecentRoute is registered, with the nested builder as receiver, so any
        // destinations it adds share the RecentBaseRoute graph.
        invokeRecentSubGraph(this)
    }
}
