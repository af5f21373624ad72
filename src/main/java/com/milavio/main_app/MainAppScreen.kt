/*
 * Hosts the app's root Compose screen. It reads the main view model's state and, only once that
 * state is Ready, builds the navigation host, the theme, and the login and what's-new bottom
 * sheets. Flows inside the Ready state drive local show flags through LaunchedEffects. A sheet
 * opens when its flow asks, and on close it is hidden with its animation before its flag clears.
 * View-model side effects are collected separately and forwarded to the enrichment callbacks the
 * caller supplies.
 */
package com.milavio.main_app

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.milavio.analytics.LocalAnalyticsProvider
import com.milavio.core.design_system.component.AppBackground
import com.milavio.core.design_system.component.AppGradientBackground
import com.milavio.core.design_system.theme.AppTheme
import com.milavio.domain.features.shared.models.WebLinkInfo
import com.milavio.login.LoginBottomSheet
import com.milavio.login.contract.LoginEvent
import com.milavio.login.ui.viewmodel.LoginViewModel
import com.milavio.main_app.contract.MainAppEvent
import com.milavio.main_app.contract.MainAppScreenState
import com.milavio.main_app.contract.MainAppSideEffect
import com.milavio.main_app.navigation.MainAppRoute
import com.milavio.main_app.navigation.RootNavHost
import com.milavio.main_app.ui.viewmodel.MainViewModel
import com.milavio.main_app.ui.widgets.WhatsNew
import com.milavio.onboarding.navigation.OnboardingRoute
import com.milavio.utils.ClearFocusOnKeyboardHide
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun MainAppScreen(
    mainAppViewModel: MainViewModel,
    isOnboarding: Boolean,
    onMainAction: () -> Unit = {},
    onNavHostReady: (NavHostController) -> Unit = {},
    onStartEnrichActivity: () -> Unit = {},
    onStartEnrichFlow: () -> Unit = {},
    onStartWebViewer: (WebLinkInfo?) -> Unit = {},
    onDetectDarkMode: (Boolean) -> Unit = {}
) {
    val state by mainAppViewModel.viewState.collectAsStateWithLifecycle()
    // This is null when the state isn't Ready or the chain yields no value. The dark-mode effect
    // then reports the system setting instead.
    val useDarkMode = (state.screenState as? MainAppScreenState.Ready)?.themeState?.useDarkMode
    // The login view model is resolved here, outside the sheet, so it already exists to receive
    // OnOpen before the sheet is shown.
    val loginViewModel = koinViewModel<LoginViewModel>()
    val analytics = LocalAnalyticsProvider.current

    println("RECOMPOSITION : MainAppScreen")

    val screenState = state.screenState

    // Until the state is Ready, only the side-effect collector and the focus handler below are
    // composed. There is no nav host, theme or sheet.
    if (screenState is MainAppScreenState.Ready) {
        val navController = rememberNavController()
        // For example, isOnboarding set to true starts navigation at OnboardingRoute instead of
        // MainAppRoute.
        val startDestination = if (isOnboarding) OnboardingRoute::class else MainAppRoute::class
        val loginSheetState by screenState.loginSheetState.collectAsState()
        // The show flags deliberately lag the flows. This lets a close request finish the hide
        // animation before the sheet leaves the composition.
        var showLoginSheet by remember { mutableStateOf(false) }
        var showWhatsNewSheet by remember { mutableStateOf(false) }
        val webViewState by screenState.webViewSheetState.collectAsState()
        val whatsNew by screenState.whatsNewState.collectAsState()

        var allowHidden by remember { mutableStateOf(true) }
        val systemIsDark = isSystemInDarkTheme()
        // While allowHidden is false, the login sheet refuses to move to the hidden state
        val bottomSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = false,
            confirmValueChange = { if (allowHidden) true else it != SheetValue.Hidden }
        )
        val whatsNewSheetState =
            rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // A non-null value shows the sheet. Going back to null while it is shown hides it first
        // and only then clears the flag; clearing first would drop the sheet without animating.
        LaunchedEffect(whatsNew) {
            if (whatsNew != null) {
                showWhatsNewSheet = true
            } else {
                if (showWhatsNewSheet) {
                    whatsNewSheetState.hide()
                    showWhatsNewSheet = false
                }
            }
        }

        // On opening, the origin is passed to the login view model before the sheet appears. On
        // closing while shown, the sheet is hidden, the dismissal is reported, and the flag is
        // cleared.
        LaunchedEffect(loginSheetState) {
            if (loginSheetState.isOpening) {
                loginViewModel.obtainEvent(LoginEvent.OnOpen(loginSheetState.cameFrom))
                showLoginSheet = true
            } else {
                if (showLoginSheet) {
                    bottomSheetState.hide()
                    mainAppViewModel.obtainEvent(MainAppEvent.OnDismissLogin)
                    showLoginSheet = false
                }
            }
        }

        // This reruns when either input changes, and the stored preference wins. For example, a
        // stored false with a dark system reports false.
        LaunchedEffect(systemIsDark, useDarkMode) {
            if (useDarkMode != null) {
                onDetectDarkMode(useDarkMode)
            } else {
                onDetectDarkMode(systemIsDark)
            }
        }

        // This runs on every recomposition of this branch, so the callback may receive the same
        // controller many times.
        onNavHostReady(navController)

        AppTheme(
            useDarkMode = screenState.themeState.useDarkMode,
            useGradient = screenState.themeState.useGradient,
            themeVariant = screenState.themeState.themeVariant,
            imageBased = screenState.themeState.imageBased,
        ) {

            // The login sheet takes precedence. If both flags are true, what's-new is not composed
            // until the login flag clears.
            if (showLoginSheet) {
                // The sheet toggles allowHidden through onToggle, which decides whether it
                // may be swiped or hidden.
                LoginBottomSheet(
                    model = loginViewModel,
                    sheetState = bottomSheetState,
                    onDismiss = {
                        mainAppViewModel.obtainEvent(MainAppEvent.OnDismissLogin)
                        showLoginSheet = false
                    },
                    onToggle = { allowHidden = it }
                )
            } else if (showWhatsNewSheet) {
                // Dismissing only notifies the view model. The sheet actually closes when whatsNew
                // turns null and the effect above hides it.
                WhatsNew(
                    state = whatsNewSheetState,
                    onDismiss = { mainAppViewModel.obtainEvent(MainAppEvent.OnDismissWhatsNew) }
                )
            }

            AppBackground {
                AppGradientBackground {
                    // Enrichment requests from routes go through the view model, which answers
                    // with side effects collected below.
                    RootNavHost(
                        navController = navController,
                        modifier = Modifier.fillMaxSize(),
                        startDestination = startDestination,
                        onStart = onMainAction,
                        onStartEnrichmentScreen = { mainAppViewModel.obtainEvent(MainAppEvent.OnStartEnrichment(it)) }
                    )
                }
            }
        }

        // This fires for each new value, including null, which is passed to the caller unchanged.
        LaunchedEffect(webViewState) {
            onStartWebViewer(webViewState)
        }
    }

    // Keyed on the view model, so one collection persists across recompositions and runs whether
    // or not the state is Ready.
    LaunchedEffect(mainAppViewModel) {
        mainAppViewModel.viewSideEffects.collect { sideEffect ->
            when (sideEffect) {
                MainAppSideEffect.StartEnrichDescription -> onStartEnrichActivity()
                MainAppSideEffect.StartEnrichFlow -> onStartEnrichFlow()
            }
        }
    }

    ClearFocusOnKeyboardHide()
}
