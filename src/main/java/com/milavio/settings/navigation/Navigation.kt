/*
 * Adds the settings section to a Compose navigation graph. A nested graph keyed by
 * SettingsBaseRoute starts at SettingsRoute, which shows the Settings screen inside the two app
 * backgrounds. Clicks on the screen's items are sorted by item type in handleItemClick and passed
 * to callbacks from the host, so this code only enters the section and never picks a target
 * itself. The host adds more destinations to the same nested graph through invokeSettingsSubGraph,
 * which runs after SettingsRoute is registered.
 */
package com.milavio.settings.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navOptions
import com.milavio.core.design_system.component.AppBackground
import com.milavio.core.design_system.component.AppGradientBackground
import com.milavio.core.design_system.model.BaseItem
import com.milavio.settings.Settings
import com.milavio.settings.menuitems.GeneralItem
import com.milavio.settings.menuitems.MoreItem

/**
 * Forward enter animation for the nested graph: the incoming screen slides toward the start edge
 * over 300 ms.
 */
private fun <S> AnimatedContentTransitionScope<S>.enterSlideTransition(): EnterTransition =
    slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Start,
        animationSpec = tween(300)
    )

/**
 * Returns null, so this code sets no exit animation for the screen being covered.
 */
private fun <S> AnimatedContentTransitionScope<S>.noExitTransition(): ExitTransition? = null

/**
 * Returns null, so this code sets no enter animation for the screen shown again on back.
 */
private fun <S> AnimatedContentTransitionScope<S>.noEnterTransition(): EnterTransition? = null

/**
 * Mirrors enterSlideTransition for back navigation: the leaving screen slides toward the end edge
 * over 300 ms.
 */
private fun <S> AnimatedContentTransitionScope<S>.exitSlideTransition(): ExitTransition =
    slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.End,
        animationSpec = tween(300)
    )

/**
 * Navigates to the nested graph's key, so the back stack opens at its start destination,
 * SettingsRoute. The default options are an empty builder result, with no pop or launch settings.
 */
fun NavController.navigateToSettings(
    navOptions: NavOptions = navOptions {}
) = navigate(SettingsBaseRoute, navOptions)

/**
 * None of these callbacks is called here. Each is forwarded under a new name, for example
 * onNavigateToDisplay becomes onDisplayLanguage, so reordering the arguments below would send
 * clicks to the wrong screen.
 */
fun NavGraphBuilder.settingsScreen(
    onNavigateBack: () -> Unit,
    onNavigateToDisplay: () -> Unit,
    onNavigateToStartup: () -> Unit,
    onNavigateToFavoriteClick: () -> Unit,
    onNavigateToStyle: () -> Unit,
    onNavigateToCallerId: () -> Unit,
    onNavigateToDialer: () -> Unit,
    onNavigateToContactList: () -> Unit,
    onNavigateToNotifications: () -> Unit,
    invokeSettingsSubGraph: (NavGraphBuilder) -> Unit
){
    navigation<SettingsBaseRoute>(
        startDestination = SettingsRoute,
        enterTransition = { enterSlideTransition() },
        exitTransition = { noExitTransition() },
        popEnterTransition = { noEnterTransition() },
        popExitTransition = { exitSlideTransition() }
    ) {
        addSettingsDestination(
            settingsDestination = invokeSettingsSubGraph,
            onBackClick = onNavigateBack,
            onDisplayLanguage = onNavigateToDisplay,
            onStartupScreen = onNavigateToStartup,
            onFavoriteClickAction = onNavigateToFavoriteClick,
            onStyle = onNavigateToStyle,
            onCallerId = onNavigateToCallerId,
            onDialer = onNavigateToDialer,
            onContactList = onNavigateToContactList,
            onNotification = onNavigateToNotifications
        )
    }

}

/**
 * Registers SettingsRoute first and then lets the host add its own destinations to the same
 * builder. This way the nested screens share the graph's transitions and are reachable through the
 * host's callbacks.
 */
private fun NavGraphBuilder.addSettingsDestination(
    settingsDestination: (NavGraphBuilder) -> Unit,
    onBackClick: () -> Unit,
    onDisplayLanguage: () -> Unit,
    onStartupScreen: () -> Unit,
    onFavoriteClickAction: () -> Unit,
    onStyle: () -> Unit,
    onCallerId: () -> Unit,
    onDialer: () -> Unit,
    onContactList: () -> Unit,
    onNotification: () -> Unit,
) {
    composable<SettingsRoute> {
        AppBackground {
            AppGradientBackground {
                Settings(
                    onBack = onBackClick,
                    onItemClick = { item ->
                        handleItemClick(
                            item = item,
                            onDisplayLanguage = onDisplayLanguage,
                            onStartupScreen = onStartupScreen,
                            onFavoriteClickAction = onFavoriteClickAction,
                            onStyle = onStyle,
                            onCallerId = onCallerId,
                            onDialer = onDialer,
                            onContactList = onContactList,
                            onNotification = onNotification
                        )
                    }
                )
            }
        }
    }

    // Nested destinations reachable from the settings screen
    settingsDestination(this)
}

/**
 * Maps each of the eight item types to one callback. An item of any other type does nothing.
 */
private fun handleItemClick(
    item: BaseItem,
    onDisplayLanguage: () -> Unit,
    onStartupScreen: () -> Unit,
    onFavoriteClickAction: () -> Unit,
    onStyle: () -> Unit,
    onCallerId: () -> Unit,
    onDialer: () -> Unit,
    onContactList: () -> Unit,
    onNotification: () -> Unit
) {
    when (item) {
        is GeneralItem.DisplayLanguage -> onDisplayLanguage()
        is GeneralItem.StartupScreen -> onStartupScreen()
        is MoreItem.Style -> onStyle()
        is MoreItem.Notifications -> onNotification()
        is GeneralItem.FavoriteClickAction -> onFavoriteClickAction()
        is MoreItem.Dialer -> onDialer()
        is MoreItem.ContactList -> onContactList()
        is MoreItem.CallerId -> onCallerId()
    }
}
