/*
 * Renders the onboarding flow from the view model's state. Each new screenState is animated in by
 * AnimatedContent and mapped to its step widget. User actions on those widgets go back to the view
 * model as OnboardingViewEvent values through obtainEvent, and the view model answers with a new
 * state, so control loops between UI events and state emissions. On entering composition it
 * reports the captured system theme and sends two analytics events, while a separate effect
 * collects side effects to leave the flow through onNavigateToMainScreen.
 */
package com.milavio.onboarding

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.analytics.LocalAnalyticsProvider
import com.milavio.core.design_system.component.AppLoadingWheel
import com.milavio.missing_permissions.PermissionListScreen
import com.milavio.onboarding.contract.OnboardingScreenState
import com.milavio.onboarding.contract.OnboardingSideEffect
import com.milavio.onboarding.contract.OnboardingViewEvent
import com.milavio.onboarding.ui.viewmodels.OnboardingViewModel
import com.milavio.onboarding.ui.widgets.EnrichmentScreen
import com.milavio.onboarding.ui.widgets.InfoScreen
import com.milavio.onboarding.ui.widgets.InitialScreen
import com.milavio.onboarding.ui.widgets.OnboardingStepScreen
import com.milavio.onboarding.ui.widgets.PersonalizationScreen
import com.milavio.res.animations.AppTransitionSpecs
import org.koin.compose.viewmodel.koinViewModel

/**
 * By default the view model comes from Koin and navigation does nothing, so a caller that omits
 * the callback never leaves onboarding.
 */
@Composable
fun OnboardingScreen(
    viewModel: OnboardingViewModel = koinViewModel(),
    onNavigateToMainScreen: () -> Unit = {},
) {
    // Reading value here makes every emitted state recompose this function, and collection pauses
    // while the lifecycle is below started.
    val onboardingState = viewModel.viewState.collectAsStateWithLifecycle().value
    val analyticsProvider = LocalAnalyticsProvider.current
    val systemDarkTheme = isSystemInDarkTheme()
    // remember has no key, so this keeps the theme seen at first composition. Later system theme
    // changes do not update it, and nothing here writes to it.
    val isDarkTheme by remember { mutableStateOf(systemDarkTheme) }
    // Because isDarkTheme never changes, this effect runs once per entry into composition,
    // reporting the theme to the view model before sending its analytics event.
    LaunchedEffect(isDarkTheme) {
        viewModel.obtainEvent(
            OnboardingViewEvent.OnChangeLightTheme(
                isDark = isDarkTheme,
            ),
        )
        analyticsProvider.sendEvent("on_boarding_user_action", bundleOf("SecondScreen" to true))
    }

    LaunchedEffect(Unit) {
        // Runs once when the screen enters composition. Both effects use the same event name and
        // are told apart only by the bundle key.
        analyticsProvider.sendEvent("on_boarding_user_action", bundleOf("FirstScreen" to true))
    }

    Scaffold(
        containerColor = Color.Transparent,
        content = { paddingValues ->
            AnimatedContent(
                targetState = onboardingState.screenState,
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                transitionSpec = {
                    if (onboardingState.screenState is OnboardingScreenState.InitialScreen ||
                        onboardingState.screenState == OnboardingScreenState.LoadingScreen
                    ) {
                        // Initial and loading targets cross-fade with argument 1000, and every
                        // other target slides in. The check reads the latest state from the
                        // enclosing scope, not the transition's own initial or target state.
                        AppTransitionSpecs.crossFade(1000)
                    } else {
                        AppTransitionSpecs.slideIn()
                    }
                },
            ) { screen ->
                OnboardingStepScreen(
                    isWithProgress = {
                        screen !is OnboardingScreenState.EnrichmentScreenState &&
                            screen !is OnboardingScreenState.InfoScreen &&
                            screen !is OnboardingScreenState.EmptyScreen &&
                            screen !is OnboardingScreenState.LoadingScreen &&
                            screen !is OnboardingScreenState.DefaultAppAndPermissionsScreenState
                    },
                    onNextStep = { viewModel.obtainEvent(OnboardingViewEvent.OnNextScreen) },
                ) {
                    // This branches on screen, the AnimatedContent parameter, so content that is
                    // animating out keeps drawing its own old state. The progress flag above is
                    // true for InitialScreen and Personalization and false for the five excluded
                    // types.
                    when (screen) {
                        is OnboardingScreenState.InitialScreen ->
                            InitialScreen(
                                appName = screen.appName,
                                iconRes = screen.appIcon,
                                onLinkClick = { viewModel.obtainEvent(OnboardingViewEvent.OnLinkClicked(it)) },
                            )
                        is OnboardingScreenState.DefaultAppAndPermissionsScreenState ->
                            PermissionListScreen(
                                appName = screen.appName,
                                onContinue = {
                                    viewModel.obtainEvent(OnboardingViewEvent.OnNextScreen)
                                },
                            )
                        is OnboardingScreenState.EnrichmentScreenState ->
                            EnrichmentScreen(
                                isDarkTheme,
                                onPrimaryClick = {
                                    viewModel.obtainEvent(OnboardingViewEvent.OnEnrichAccepted)
                                },
                                onSecondaryClick = {
                                    viewModel.obtainEvent(OnboardingViewEvent.OnEnrichDeclined)
                                },
                                onLinkClick = {
                                    viewModel.obtainEvent(OnboardingViewEvent.OnLinkClicked(it))
                                },
                            )
                        // The step wrapper is still composed around this branch, with progress
                        // turned off.
                        OnboardingScreenState.EmptyScreen -> {
                            // Nothing is shown for the empty screen
                        }
                        // This branch and the Personalization branch match by equality rather than
                        // by type check.
                        OnboardingScreenState.LoadingScreen ->
                            AppLoadingWheel(
                                contentDesc = "LoadingWheel",
                            )
                        is OnboardingScreenState.InfoScreen -> {
                            // Continue on the info screen sends OnSkip rather than OnNextScreen,
                            // so the view model decides where that step leads.
                            InfoScreen(screen, onContinueClick = { viewModel.obtainEvent(OnboardingViewEvent.OnSkip) })
                        }
                        OnboardingScreenState.Personalization -> {
                            PersonalizationScreen(
                                onSkip = { viewModel.obtainEvent(OnboardingViewEvent.OnSkip) },
                            )
                        }
                    }
                }
            }
        },
    )

    // Collection starts once and runs until this composable leaves composition. Each
    // NavigateToMainScreen emission calls the navigation callback.
    LaunchedEffect(Unit) {
        viewModel.viewSideEffects.collect { sideEffect ->
            when (sideEffect) {
                is OnboardingSideEffect.NavigateToMainScreen -> {
                    onNavigateToMainScreen()
                }
            }
        }
    }
}
