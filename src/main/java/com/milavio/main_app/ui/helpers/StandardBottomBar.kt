/*
 * Draws the app's bottom navigation bar inside NavBarWrapper and turns a tab tap into a navigation
 * call. A tap runs onItemClick first, then the feature module's navigate function with one shared
 * set of NavOptions. The highlighted tab comes only from the current parameter, not from the
 * NavController's state.
 */
package com.milavio.main_app.ui.helpers

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions
import com.milavio.core.design_system.component.AppNavBar
import com.milavio.core.design_system.component.NavBarWrapper
import com.milavio.core.design_system.model.TopLevelDestinationInt
import com.milavio.favorite.navigation.navigateToFavorites
import com.milavio.lookup.navigation.navigateToLookup
import com.milavio.main_app.navigation.TopLevelDestination
import com.milavio.more.navigation.navigateToMore
import com.milavio.protect.navigation.navigateToProtect
import com.milavio.recent.navigation.navigateToRecent

@Composable
fun BoxScope.StandardBottomBar(
    modifier: Modifier = Modifier,
    navController: NavController,
    navItems: List<TopLevelDestination>,
    current: TopLevelDestination,
    onItemClick: (TopLevelDestination) -> Unit = {}
) {
    NavBarWrapper(modifier = modifier) {
        // This reads navController.graph, so the nav graph must already be set when the bar is
        // composed.
        val navOptions = navOptions {
            // Pops back to the graph's start destination and keeps it, so switching tabs never
            // stacks tab on tab.
            popUpTo(navController.graph.findStartDestination().id) {
                this.inclusive = false
                // With saveState and restoreState both false, a tab's inner back stack is dropped
                // on leaving it, and returning to the tab starts it fresh.
                saveState = false
            }
            // Tapping the tab that is already on top does not push a second copy of it.
            launchSingleTop = true
            restoreState = false
        }

        // The cast holds only while AppNavBar hands back items taken from navItems. Any other
        // TopLevelDestinationInt would throw here.
        val onDestinationClick: (TopLevelDestinationInt) -> Unit = { rawDestination ->
            val destination = rawDestination as TopLevelDestination
            // 1. Click callback
            onItemClick(destination)
            // 2. Điều hướng tab tới graph tương ứng
            when (destination) {
                TopLevelDestination.Favorite -> {
                    navController.navigateToFavorites(navOptions)
                }

                TopLevelDestination.Lookup -> {
                    navController.navigateToLookup(navOptions = navOptions)
                }

                TopLevelDestination.More -> {
                    navController.navigateToMore(navOptions)
                }

                TopLevelDestination.Protect -> {
                    navController.navigateToProtect(navOptions)
                }

                TopLevelDestination.Recent -> {
                    navController.navigateToRecent(navOptions)
                }
            }
        }

        // selectedItem follows current, so the caller must update current after navigation for the
        // highlight to move.
        AppNavBar(
            navItems = navItems,
            selectedItem = current,
            onItemSelected = onDestinationClick
        )
    }
}
