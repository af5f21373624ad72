/*
 * Builds the app's main screen once the view model has finished loading, wrapping the app's nav
 * graph in a scaffold with a bottom bar area and a snackbar host. The current back stack entry
 * decides which top-level item is selected, and that item decides whether the bottom bar and its
 * gradient appear. Screens inside the nav host can replace the standard bottom bar with their own
 * content through a shared slot state. Two effects run alongside the scaffold: one hands the nav
 * controller to the view model and logs route changes, the other turns view model side effects
 * into snackbars.
 */
package com.milavio.main_app.ui.widgets

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.milavio.core.design_system.component.AppGradientBottom
import com.milavio.main_app.contract.app_screen.AppScreenEvent
import com.milavio.main_app.contract.app_screen.AppScreenSideEffect
import com.milavio.main_app.navigation.AppNavHost
import com.milavio.main_app.navigation.TopLevelDestination
import com.milavio.main_app.ui.helpers.StandardBottomBar
import com.milavio.main_app.ui.helpers.getReadableBackStack
import com.milavio.main_app.ui.helpers.isRouteInHierarchy
import com.milavio.main_app.ui.viewmodel.AppScreenViewModel
import com.milavio.missing_permissions.MissingPermissionScreen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import timber.log.Timber

@Composable
internal fun AppScreen(
    model: AppScreenViewModel = koinViewModel(),
    onStartEnrichmentScreen: (String) -> Unit,
) {
    val state by model.viewState.collectAsStateWithLifecycle()

    // While loading, nothing else is composed, so the nav controller and the remembered states
    // below are first created once loading ends.
    if (state.screenState.isLoading) return

    val navController = rememberNavController()
    val navigationItems = state.screenState.navigationItems

    val snackbarHostState = remember { SnackbarHostState() }

    val coroutineScope = rememberCoroutineScope()

    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = currentBackStackEntry?.destination
    // An item matches when the destination has its exact route or sits under its base route. Null
    // means no item matched, for example on a route outside all items, and then the bottom bar is
    // left empty.
    val selectedDestination = navigationItems.firstOrNull { topLevelDestination ->
        currentDestination?.hasRoute(topLevelDestination.route) == true ||
                currentDestination?.isRouteInHierarchy(topLevelDestination.baseRoute) == true
    }

    // The flag is read only to decide the gradient on Favorite and Recent. A non-null composable
    // replaces the standard bar. The nav host sets both through its bar-replacing callback.
    val bottomBarSlot = remember {
        mutableStateOf<Pair<Boolean, (@Composable (Modifier) -> Unit)?>>(false to null)
    }

    // Example: on Favorite with the slot holding true and some content, the gradient shows; on
    // Lookup it never shows; any other item gives true, including null, though with null the bar
    // is not drawn at all.
    val isGradientVisible = when (selectedDestination) {
        is TopLevelDestination.Favorite, is TopLevelDestination.Recent -> {
            bottomBarSlot.value.first
        }

        is TopLevelDestination.Lookup -> {
            false
        }

        else -> {
            true
        }
    }

    // Keyed on the controller, so this runs once per controller. Waiting for the first entry keeps
    // the view model from receiving a controller with an empty back stack; the collect below then
    // suspends for as long as the effect lives.
    LaunchedEffect(navController) {
        // Wait for the first back stack entry
        navController.currentBackStackEntryFlow.first()
        model.obtainEvent(AppScreenEvent.OnSaveNavController(navController))

        navController.currentBackStackEntryFlow.collect {
            Timber.tag("AppScreen").d("Current route: ${it.destination.route}")

            // Capture and log readable back stack
            val readableBackStack = navController.getReadableBackStack()
            readableBackStack.forEach { Timber.tag("AppScreen").d("• $it") }
        }
    }

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        bottomBar = {
            if (selectedDestination == null) return@Scaffold

            val (_, content) = bottomBarSlot.value
            Box(contentAlignment = Alignment.TopStart) {
                // Drawn before the Crossfade, so the bar is composed over the 140 dp gradient at
                // the bottom of the box.
                if (isGradientVisible) {
                    AppGradientBottom(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .height(140.dp)
                            .fillMaxWidth()
                    )
                }

                // The fade is keyed on the slot's composable, so storing a different lambda, or
                // null, animates between the old and new bar.
                Crossfade(
                    targetState = content,
                    modifier = Modifier.align(Alignment.BottomCenter),
                ) { slotContent ->
                    System.out.println("RECOMPOSING: ")
                    // If content is null, fallback to your default StandardBottomBar
                    if (slotContent != null) {
                        slotContent(Modifier.align(Alignment.BottomCenter))
                    } else {
                        // Clicking an item reports it to the view model as the last screen and
                        // sends false for the gradient-disable event.
                        StandardBottomBar(
                            modifier = Modifier.align(Alignment.BottomCenter),
                            navController = navController,
                            navItems = navigationItems,
                            current = selectedDestination,
                            onItemClick = {
                                model.obtainEvent(AppScreenEvent.OnUpdateLastScreen(it))

                                model.obtainEvent(AppScreenEvent.OnDisableGradient(false))
                            },
                        )
                    }
                }
            }
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState, modifier = Modifier)
        },
        containerColor = Color.Transparent,
        content = { padding ->
            System.out.println(padding)
            AppNavHost(
                navController = navController,
                startDestination = state.screenState.selectedItem.baseRoute,
                onReplaceNawBar = { bottomBarSlot.value = it },
                onEnrichmentClick = onStartEnrichmentScreen,
            )
        },
    )


    // Each snackbar runs in its own coroutine, so collection keeps going while one is on screen;
    // the host state shows them one after another.
    LaunchedEffect(model) {
        model.viewSideEffects.collect { sideEffect ->
            when (sideEffect) {
                is AppScreenSideEffect.ShowSnackBar -> {
                    coroutineScope.launch {
                        val result =
                            snackbarHostState.showSnackbar(
                                message = sideEffect.message,
                                actionLabel = sideEffect.actionLabel,
                            )

                        when (result) {
                            // A dismissal, by timeout or swipe, needs no handling.
                            SnackbarResult.Dismissed ->
                                Unit

                            // The action runs only when the user pressed the action label, and is
                            // skipped when the side effect carries none.
                            SnackbarResult.ActionPerformed -> {
                                sideEffect.action?.invoke()
                            }
                        }
                    }
                }
            }
        }
    }

    // Composed after the scaffold, as a sibling in the same parent.
    MissingPermissionScreen(modifier = Modifier.fillMaxSize())
}
