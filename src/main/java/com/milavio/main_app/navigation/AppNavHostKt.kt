/*
 * Builds the app's navigation graph for a Compose NavHost, wiring five top-level sections
 * (favorites, recent, lookup, protect and more), each with its own nested screens. AppNavHost
 * resolves a RecentViewModel through Koin against the current ViewModelStoreOwner, remembers a
 * graph-building lambda and hands it to NavHost. buildNavGraph registers each section and gives it
 * click callbacks that call NavHostController navigation helpers, plus a lambda that registers the
 * section's subgraph into the builder the section passes in. Back actions on nested screens pop
 * the back stack. The lookup result path first writes an edited phone number into the previous
 * entry's SavedStateHandle and then pops.
 */
package com.milavio.main_app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.milavio.about.navigation.aboutScreen
import com.milavio.about.navigation.navigateToAbout
import com.milavio.account.navigation.accountScreen
import com.milavio.account.navigation.navigateToAccount
import com.milavio.caller_id_settings.navigation.callerIdSettingsScreen
import com.milavio.caller_id_settings.navigation.navigateToCallerIdSettings
import com.milavio.contact_details.navigation.callLogDetailsScreen
import com.milavio.contact_details.navigation.detailsScreen
import com.milavio.contact_details.navigation.navigateToCallDetails
import com.milavio.contact_details.navigation.navigateToCallLogDetails
import com.milavio.contact_details.navigation.navigateToContactDetails
import com.milavio.contact_list.navigation.contactListScreen
import com.milavio.contact_list.navigation.navigateToContactList
import com.milavio.dialer_settings.navigation.dialerSettingsScreen
import com.milavio.dialer_settings.navigation.navigateToDialerSettings
import com.milavio.display_language.navigation.displayLanguageScreen
import com.milavio.display_language.navigation.navigateToDisplayLanguage
import com.milavio.favorite.navigation.favoritesSection
import com.milavio.favorite_click.navigation.favoriteClickScreen
import com.milavio.favorite_click.navigation.navigateToFavoriteClick
import com.milavio.lookup.navigation.lookupMoreDetails
import com.milavio.lookup.navigation.lookupSection
import com.milavio.lookup.navigation.navigateToLookupDetails
import com.milavio.more.navigation.moreSection
import com.milavio.notifications.navigation.navigateToNotifications
import com.milavio.notifications.navigation.notificationsScreen
import com.milavio.protect.navigation.navigateToProtectLogs
import com.milavio.protect.navigation.protectLogsScreen
import com.milavio.protect.navigation.protectSection
import com.milavio.recent.contract.RecentPurpose
import com.milavio.recent.navigation.recentSection
import com.milavio.recent.ui.viewmodel.RecentViewModel
import com.milavio.settings.navigation.navigateToSettings
import com.milavio.settings.navigation.settingsScreen
import com.milavio.startup.navigation.navigateToStartup
import com.milavio.startup.navigation.startupScreen
import com.milavio.style.navigation.navigateToStyle
import com.milavio.style.navigation.styleScreen
import com.milavio.support.navigation.navigateToSupport
import com.milavio.support.navigation.supportScreen
import kotlin.reflect.KClass
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

/**
 * startDestination must be the KClass of a route that one of the sections registers.
 * onReplaceNawBar and onEnrichmentClick are passed unchanged into the graph, where sections and
 * detail screens invoke them.
 */
@Composable
fun AppNavHost(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    startDestination: KClass<*>,
    onReplaceNawBar: (Pair<Boolean, (@Composable (Modifier) -> Unit)?>) -> Unit,
    onEnrichmentClick: (String) -> Unit
) {
    // RecentViewModel is resolved here with the Recent purpose and handed to the recent section
    val parameters: () -> ParametersHolder = { parametersOf(RecentPurpose.Recent) }

    // The elvis error throws IllegalStateException when no owner is provided, so this composable
    // has to run under an Activity, Fragment or back-stack entry that supplies one.
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // Positional arguments are class, store, key (null), extras, qualifier (null), Koin scope and
    // parameters. The instance is kept in the owner's ViewModelStore, so later recompositions get
    // the same RecentViewModel back, and the RecentPurpose.Recent parameters only matter when it
    // is first created. Because it lives in the host owner's store and not in the recent
    // destination's entry, popping that destination does not clear it.
    val recentViewModel = resolveViewModel(
        RecentViewModel::class,
        owner.viewModelStore,
        null,
        defaultExtras(owner),
        null,
        currentKoinScope(),
        parameters
    )

    // Recreate the graph wiring only when one of its inputs changes
    val navGraphFunction = remember(onReplaceNawBar, onEnrichmentClick, navController, recentViewModel) {
        { navGraphBuilder: NavGraphBuilder ->
            buildNavGraph(
                navController = navController,
                onReplaceNawBar = onReplaceNawBar,
                onEnrichmentClick = onEnrichmentClick,
                recentViewModel = recentViewModel,
                navGraphBuilder = navGraphBuilder
            )
        }
    }

    // NavHost keys its graph on the builder, so passing the remembered lambda means the graph is
    // rebuilt only when one of the remember keys changes, not on every recomposition.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        builder = navGraphFunction
    )
}

/**
 * Each section receives an invoke…SubGraph lambda and calls it with its own NavGraphBuilder. That
 * way details, logs and settings screens are registered inside the section that reaches them and
 * not at the top level.
 */
private fun buildNavGraph(
    navController: NavHostController,
    onReplaceNawBar: (Pair<Boolean, (@Composable (Modifier) -> Unit)?>) -> Unit,
    onEnrichmentClick: (String) -> Unit,
    recentViewModel: RecentViewModel,
    navGraphBuilder: NavGraphBuilder
) {
    // A favorite contact click opens contact details by recentId. The details and call log screens
    // it reaches are registered in favoritesGraph.
    navGraphBuilder.favoritesSection(
        onContactClick = { recentId -> 
            navController.navigateToContactDetails(recentId)
        },
        onReplaceNawBar = onReplaceNawBar,
        onEnrichmentClick = onEnrichmentClick,
        invokeFavoritesSubGraph = { builder ->
            favoritesGraph(
                navController = navController,
                onEnrichmentClick = onEnrichmentClick,
                navGraphBuilder = builder
            )
        }
    )

    // The section uses the hoisted recentViewModel rather than resolving its own. A contact click
    // opens contact details, and a call details click passes both recentId and contactName.
    navGraphBuilder.recentSection(
        viewModel = recentViewModel,
        onContactClick = { recentId -> navController.navigateToContactDetails(recentId) },
        onCallDetailsClick = { recentId, contactName ->
            navController.navigateToCallDetails(recentId, contactName)
        },
        onReplaceNawBar = onReplaceNawBar,
        invokeRecentSubGraph = { builder ->
            recentGraph(
                navController = navController,
                onEnrichmentClick = onEnrichmentClick,
                navGraphBuilder = builder
            )
        }
    )

    // Lookup is the only section here that gets no onReplaceNawBar. Its lookup details, contact
    // details and call log details targets are registered in lookupGraph.
    navGraphBuilder.lookupSection(
        onNavigateToCallDetails = { callLogId, contactName ->
            navController.navigateToCallDetails(callLogId, contactName)
        },
        onNavigateToLookupDetails = { lookupItemId ->
            navController.navigateToLookupDetails(lookupItemId)
        },
        invokeLookupSubGraph = { builder ->
            lookupGraph(
                navController = navController,
                onEnrichmentClick = onEnrichmentClick,
                navGraphBuilder = builder
            )
        }
    )

    // Protect has a single nested destination, the logs screen, which protectGraph registers.
    navGraphBuilder.protectSection(
        onProtectLogsClick = { navController.navigateToProtectLogs() },
        invokeProtectSubGraph = { builder ->
            protectGraph(
                navController = navController,
                navGraphBuilder = builder
            )
        }
    )

    // Settings, account, support and about are reached straight from this section. moreGraph
    // registers them, and settings in turn carries its own nested subgraph.
    navGraphBuilder.moreSection(
        onEnrichmentClick = onEnrichmentClick,
        onNavigateToSettings = { navController.navigateToSettings() },
        onNavigateToAccount = { navController.navigateToAccount() },
        onNavigateToSupport = { navController.navigateToSupport() },
        onNavigateToAbout = { navController.navigateToAbout() },
        invokeMoreSubGraph = { builder ->
            moreGraph(
                navController = navController,
                navGraphBuilder = builder
            )
        }
    )
}

/**
 * An item click in lookupMoreDetails opens contact details with the lookup item id. onResult
 * returns the edited number to the screen below instead of navigating forward.
 */
private fun lookupGraph(
    navController: NavHostController,
    onEnrichmentClick: (String) -> Unit,
    navGraphBuilder: NavGraphBuilder
) {
    navGraphBuilder.lookupMoreDetails(
        onItemClick = { lookupItemId ->
            navController.navigateToContactDetails(lookupItemId)
        },
        onResult = { modifiedPhoneNumber ->
            returnModifiedPhoneNumber(
                navController = navController,
                modifiedPhoneNumber = modifiedPhoneNumber
            )
        }
    )

    // The redirect forwards phoneNumber, countryCode and accountId in that order to the call log
    // details route.
    navGraphBuilder.detailsScreen(
        onBackClick = { navController.popBackStack() },
        onRedirectNumberClick = { phoneNumber, countryCode, accountId ->
            navController.navigateToCallLogDetails(phoneNumber, countryCode, accountId)
        },
        onEnrichmentClick = onEnrichmentClick
    )

    navGraphBuilder.callLogDetailsScreen(
        onBackClick = { navController.popBackStack() }
    )
}

/**
 * Only the logs screen lives here, and its back action pops the stack.
 */
private fun protectGraph(
    navController: NavHostController,
    navGraphBuilder: NavGraphBuilder
) {
    navGraphBuilder.protectLogsScreen(
        onBackClick = { navController.popBackStack() }
    )
}

/**
 * Registers the same detailsScreen and callLogDetailsScreen pair as recentGraph and lookupGraph. A
 * change to these callbacks has to be made in all three so the sections behave alike.
 */
private fun favoritesGraph(
    navController: NavHostController,
    onEnrichmentClick: (String) -> Unit,
    navGraphBuilder: NavGraphBuilder
) {
    navGraphBuilder.detailsScreen(
        onBackClick = { navController.popBackStack() },
        onRedirectNumberClick = { phoneNumber, countryCode, accountId ->
            navController.navigateToCallLogDetails(phoneNumber, countryCode, accountId)
        },
        onEnrichmentClick = onEnrichmentClick
    )

    navGraphBuilder.callLogDetailsScreen(
        onBackClick = { navController.popBackStack() }
    )
}

/**
 * settingsScreen gets eight navigation callbacks, and their targets are registered by
 * settingsGraph through invokeSettingsSubGraph. Account, about and support can only go back.
 */
private fun moreGraph(
    navController: NavHostController,
    navGraphBuilder: NavGraphBuilder
) {
    navGraphBuilder.settingsScreen (
        onNavigateBack = { navController.popBackStack() },
        onNavigateToDisplay = { navController.navigateToDisplayLanguage() },
        onNavigateToStartup = { navController.navigateToStartup() },
        onNavigateToFavoriteClick = { navController.navigateToFavoriteClick() },
        onNavigateToStyle = { navController.navigateToStyle() },
        onNavigateToCallerId = { navController.navigateToCallerIdSettings() },
        onNavigateToDialer = { navController.navigateToDialerSettings() },
        onNavigateToContactList = { navController.navigateToContactList() },
        onNavigateToNotifications = { navController.navigateToNotifications() },
        invokeSettingsSubGraph = { builder ->
            settingsGraph(
                navController = navController,
                navGraphBuilder = builder
            )
        }
    )

    navGraphBuilder.accountScreen(
        onBackClick = { navController.popBackStack() }
    )

    navGraphBuilder.aboutScreen(
        onBackClick = { navController.popBackStack() }
    )

    navGraphBuilder.supportScreen(
        onBackClick = { navController.popBackStack() }
    )
}

/**
 * Registers the eight destinations that settingsScreen's callbacks open, one per callback. Each of
 * them returns by popping the back stack.
 */
private fun settingsGraph(
    navController: NavHostController,
    navGraphBuilder: NavGraphBuilder
) {
    navGraphBuilder.callerIdSettingsScreen(
        onBackClick = {
            navController.popBackStack()
        }
    )

    navGraphBuilder.contactListScreen(
        onBackClick = { navController.popBackStack() },
    )

    navGraphBuilder.dialerSettingsScreen(
        onBackClick = { navController.popBackStack() }
    )

    navGraphBuilder.displayLanguageScreen(
        onBackClick = { navController.popBackStack() }
    )

    navGraphBuilder.startupScreen(
        onBackClick = { navController.popBackStack() }
    )

    navGraphBuilder.styleScreen(
        onBackClick = { navController.popBackStack() }
    )

    navGraphBuilder.notificationsScreen(
        onBackClick = { navController.popBackStack() }
    )

    navGraphBuilder.favoriteClickScreen(
        onBackClick = { navController.popBackStack() }
    )
}

/**
 * Same details and call log pair as favoritesGraph, here scoped to the recent section's subgraph.
 */
private fun recentGraph(
    navController: NavHostController,
    onEnrichmentClick: (String) -> Unit,
    navGraphBuilder: NavGraphBuilder
) {
    navGraphBuilder.detailsScreen(
        onBackClick = { navController.popBackStack() },
        onRedirectNumberClick = { phoneNumber, countryCode, accountId ->
            navController.navigateToCallLogDetails(phoneNumber, countryCode, accountId)
        },
        onEnrichmentClick = onEnrichmentClick
    )

    navGraphBuilder.callLogDetailsScreen(
        onBackClick = { navController.popBackStack() }
    )
}

// Hands the edited number back to the previous screen, then leaves the current one
private fun returnModifiedPhoneNumber(
    navController: NavHostController,
    modifiedPhoneNumber: String
) {
    // The key is cleared to null before the new number is written, so the entry gets two
    // assignments even when the edited number equals the one already stored. If there is no
    // previous entry, nothing is stored but the screen is still popped. Whatever reads the result
    // has to use the same "modifiedPhoneNumber" key.
    navController.previousBackStackEntry?.savedStateHandle?.apply {
        set("modifiedPhoneNumber", null)
        set("modifiedPhoneNumber", modifiedPhoneNumber)
    }
    // The pop comes after the write so the value is already on the entry that becomes current. For
    // example, with a stack of [lookup, lookupMoreDetails], the number is stored on lookup, and
    // lookup is then on top holding it.
    navController.popBackStack()
}
