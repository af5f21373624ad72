/*
 * Holds the app screen's navigation items, missed-call count, selected destination and loading
 * flag, all defaulted so that AppScreenScreenState() gives the starting state.
 */
package com.milavio.main_app.contract.app_screen

import com.milavio.main_app.navigation.TopLevelDestination

data class AppScreenScreenState(
    val navigationItems: List<TopLevelDestination> = AppScreenScreenState.Companion.allItems,
    val missedCallsCount: Int = 0,
    val selectedItem: TopLevelDestination = TopLevelDestination.Favorite,
    val isLoading: Boolean = true,
) {
    companion object {
        /**
         * Fixed order of the five destinations, with Favorite, the default selection, first.
         */
        val allItems: List<TopLevelDestination> = listOf(
            TopLevelDestination.Favorite,
            TopLevelDestination.Recent,
            TopLevelDestination.Lookup,
            TopLevelDestination.Protect,
            TopLevelDestination.More
        )
    }
}
