/*
 * Adds the lookup screens to a Compose navigation graph and gives helpers for navigating to them.
 * `lookupSection` builds a nested graph that opens on the lookup screen, gets its view models from
 * Koin and lets the caller add more destinations. `lookupMoreDetails` adds the details
 * destination. The navigate helpers push typed routes that carry a phone number, and each
 * destination reads it back with `toRoute`.
 */
package com.milavio.lookup.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import androidx.navigation.navigation
import androidx.navigation.toRoute
import androidx.navigation.compose.composable
import com.milavio.dialpad.ui.viewmodel.DialPadViewModel
import com.milavio.lookup.Lookup
import com.milavio.lookup.MoreDetailsScreen
import com.milavio.lookup.ui.viewmodels.LookupViewModel
import com.milavio.lookup.ui.viewmodels.MoreDetailsViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Suppress("EmptyFunctionBlock")
fun NavGraphBuilder.lookupSection(
    onNavigateToCallDetails: (String, Long?) -> Unit,
    onNavigateToLookupDetails: (String) -> Unit,
    invokeLookupSubGraph: (NavGraphBuilder) -> Unit
) {
    // Entering the graph through `LookupBaseRoute` opens the lookup screen with an empty phone.
    navigation<LookupBaseRoute>(startDestination = LookupRoute("")) {
        composable<LookupRoute> { backStackEntry ->
            val savedStateHandle = backStackEntry.savedStateHandle

            val parent = backStackEntry.toRoute<LookupRoute>()

            // Scoped to this back stack entry, so it lives as long as the entry does; the saved
            // state handle is passed inside a list.
            val lookupViewModel = koinViewModel<LookupViewModel>(
                viewModelStoreOwner = backStackEntry,
                parameters = { parametersOf(listOf(savedStateHandle)) }
            )

            // No owner is given here, so Koin's default store owner applies; the route's phone is
            // passed as the parameter.
            val dialPadviewModel = koinViewModel<DialPadViewModel>(
                parameters = { parametersOf(parent.phone) }
            )

            Lookup(
                phoneNumber = parent.phone,
                onShowMoreDetails = onNavigateToLookupDetails,
                onDetailsClick = onNavigateToCallDetails,
                viewModel = lookupViewModel,
                dialPadViewModel = dialPadviewModel
            )
        }

        // This runs inside the nested graph's builder, so whatever the caller adds joins this
        // graph.
        invokeLookupSubGraph(this)
    }
}

fun NavController.navigateToLookup(
    phone: String = "",
    navOptions: NavOptions = navOptions { }
) {
    navigate(LookupRoute(phone), navOptions)
}

fun NavController.navigateToLookupDetails(
    phone: String = "",
    navOptions: NavOptions = navOptions { }
) {
    navigate(LookupDetailsRoute(phone), navOptions)
}

@Suppress("EmptyFunctionBlock")
fun NavGraphBuilder.lookupMoreDetails(
    onItemClick: (Long) -> Unit = {},
    onResult: (String) -> Unit = {},
) {
    composable<LookupDetailsRoute> { backStackEntry ->
        val details = backStackEntry.toRoute<LookupDetailsRoute>()
        // The phone decoded from the route is passed to the view model as its Koin parameter.
        val moreDetailsVM = koinViewModel<MoreDetailsViewModel> {
            parametersOf(details.phone)
        }

        MoreDetailsScreen(onItemClick, onResult, moreDetailsVM)
    }
}
