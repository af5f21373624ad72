/*
 * Runs a linear onboarding flow as a state machine over screen states. The view-model starts on
 * EmptyScreen. On creation it clears the what's-new flag, turns the theme gradient off and shows
 * the initial screen. Each OnNextScreen event goes through goToNextScreen, which maps the current
 * screen state to the next OnboardingSteps value, and navigateToStep turns that value into a new
 * screen state. Leaving the flow shows LoadingScreen and sends a NavigateToMainScreen side effect.
 * Theme defaults are applied only when personalization was skipped.
 */
package com.milavio.onboarding.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.milavio.analytics.AnalyticsRepository
import com.milavio.core.design_system.domain.LinkInfo
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.app.AppRepository
import com.milavio.domain.features.opt_in.OptInInteractor
import com.milavio.domain.features.preferences.PreferencesInteractor
import com.milavio.domain.features.remote_config.RemoteConfigRepository
import com.milavio.domain.features.shared.WebViewCommander
import com.milavio.domain.features.theme.ThemeInteractor
import com.milavio.onboarding.R
import com.milavio.onboarding.contract.OnboardingScreenState
import com.milavio.onboarding.contract.OnboardingScreenState.DefaultAppAndPermissionsScreenState
import com.milavio.onboarding.contract.OnboardingScreenState.EmptyScreen
import com.milavio.onboarding.contract.OnboardingScreenState.EnrichmentScreenState
import com.milavio.onboarding.contract.OnboardingScreenState.InfoScreen
import com.milavio.onboarding.contract.OnboardingScreenState.InitialScreen
import com.milavio.onboarding.contract.OnboardingScreenState.LoadingScreen
import com.milavio.onboarding.contract.OnboardingScreenState.Personalization
import com.milavio.onboarding.contract.OnboardingSideEffect
import com.milavio.onboarding.contract.OnboardingState
import com.milavio.onboarding.contract.OnboardingViewEvent
import com.milavio.onboarding.data.OnboardingSteps
import kotlinx.coroutines.launch

class OnboardingViewModel(
    private val themeInteractor: ThemeInteractor,
    private val appRepository: AppRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val webViewCommander: WebViewCommander,
    private val optInInteractor: OptInInteractor,
    private val analyticsRepository: AnalyticsRepository,
    private val preferencesInteractor: PreferencesInteractor,
) : BaseViewModel<OnboardingState, OnboardingViewEvent, OnboardingSideEffect>(
    OnboardingState(OnboardingScreenState.EmptyScreen)
) {

    companion object {
        /**
         * Reads the name through the instance it is given, because the companion has no instance
         * of its own.
         */
        private fun fetchAppName(viewModel: OnboardingViewModel): String = viewModel.appRepository.appName
    }

    // Set when the personalization step was skipped; theme defaults are then applied on leaving.
    private var skipped = false
    private val iconRes = R.drawable.ic_lsm

    /**
     * The app name is read from the repository once, when a screen first needs it, and then reused
     * for every later screen state.
     */
    private val cachedAppName: String by lazy {
        fetchAppName(this@OnboardingViewModel)
    }

    init {
        // The steps run in order inside one coroutine, so the initial screen is shown only after
        // both preference calls return.
        viewModelScope.launch {
            preferencesInteractor.setWhatsNewAvailable(false)
            themeInteractor.setThemeGradient(false)

            showInitialScreen()
        }
    }

    private fun getAppName() = cachedAppName

    private fun navigateToStep(step: OnboardingSteps) {
        when (step) {
            OnboardingSteps.WELCOME -> showInitialScreen()
            OnboardingSteps.CAPABILITIES -> showInfoScreen()
            OnboardingSteps.DEFAULT_APP_AND_PERMISSIONS -> showDefaultAppAndPermissions()
            OnboardingSteps.ENRICHMENT -> {
                // Remote config is checked when this step is reached. If enrichment is disabled,
                // OnNextScreen on DefaultAppAndPermissionsScreenState goes straight to
                // Personalization.
                if (remoteConfigRepository.isEnrichEnabled()) {
                    showEnrichment()
                } else {
                    showPersonalization()
                }
            }
            OnboardingSteps.PERSONALIZATION -> showPersonalization()
        }
    }

    private fun showInfoScreen() {
        // copy replaces only screenState and keeps the other fields of OnboardingState.
        updateViewState(
            viewState.value.copy(
                screenState = InfoScreen(),
            )
        )
    }

    private fun showDefaultAppAndPermissions() {
        updateViewState(
            viewState.value.copy(
                screenState = DefaultAppAndPermissionsScreenState(getAppName()),
            )
        )
    }

    private fun showEnrichment() {
        updateViewState(
            viewState.value.copy(
                screenState = EnrichmentScreenState(getAppName()),
            )
        )
    }

    private fun showInitialScreen() {
        updateViewState(
            viewState.value.copy(
                screenState = InitialScreen(getAppName(), iconRes),
            )
        )
    }

    private fun navigateToMainScreen() {
        // LoadingScreen is set first. The theme coroutine is then launched, and the side effect is
        // sent without waiting for it.
        updateViewState(
            viewState.value.copy(
                screenState = LoadingScreen,
            )
        )

        if (skipped) {
            viewModelScope.launch {
                themeInteractor.setDefaultThemeVariant()
                themeInteractor.setThemeGradient(true)
            }
        }
        sendSideEffect(
            OnboardingSideEffect.NavigateToMainScreen
        )
    }

    private fun showPersonalization() {
        updateViewState(
            viewState.value.copy(
                screenState = Personalization,
            )
        )
    }

    private fun goToNextScreen() {
        val state = viewState.value.screenState
        when {
            // Trace: EmptyScreen goes to InitialScreen, then InfoScreen, then
            // DefaultAppAndPermissionsScreenState, then EnrichmentScreenState or Personalization,
            // then the main screen. LoadingScreen matches no branch, so a repeated OnNextScreen is
            // ignored there.
            state == EmptyScreen -> navigateToStep(OnboardingSteps.WELCOME)
            state is InitialScreen -> navigateToStep(OnboardingSteps.CAPABILITIES)
            state is InfoScreen -> navigateToStep(OnboardingSteps.DEFAULT_APP_AND_PERMISSIONS)
            state is DefaultAppAndPermissionsScreenState -> navigateToStep(OnboardingSteps.ENRICHMENT)
            state is EnrichmentScreenState -> navigateToStep(OnboardingSteps.PERSONALIZATION)
            state == Personalization -> navigateToMainScreen()
        }
    }

    private fun acceptLushaTos() {
        // Stores opt-in value 1 and records an analytics event for it.
        optInInteractor.setLushaOptIn(1)
        analyticsRepository.sendEvent("lusha_tos_onboarding_accept")
    }

    private fun openLink(link: LinkInfo) {
        // A link with a null url opens nothing.
        link.url?.let { webViewCommander.requestWebView(it, link.title) }
    }

    override fun processEvent(event: OnboardingViewEvent) {
        when (event) {
            OnboardingViewEvent.OnNavigateToMainScreen -> navigateToMainScreen()
            OnboardingViewEvent.OnNextScreen -> goToNextScreen()
            is OnboardingViewEvent.OnLinkClicked -> openLink(event.link)
            is OnboardingViewEvent.OnChangeLightTheme -> {
                // On Personalization this event is dropped. On any other screen it turns the
                // gradient on.
                if (viewState.value.screenState is Personalization) {
                    return
                }
                viewModelScope.launch {
                    themeInteractor.setThemeGradient(true)
                }
            }

            // Accepting records the opt-in before advancing, while declining advances without it.
            // From EnrichmentScreenState both lead to Personalization.
            OnboardingViewEvent.OnEnrichAccepted -> {
                acceptLushaTos()
                goToNextScreen()
            }
            OnboardingViewEvent.OnEnrichDeclined -> {
                goToNextScreen()
            }

            OnboardingViewEvent.OnSkip -> {
                // Skip on InfoScreen moves to the same step as OnNextScreen would. Skip on
                // Personalization leaves the flow, and on any other screen it does nothing.
                when (viewState.value.screenState) {
                    is InfoScreen -> navigateToStep(OnboardingSteps.DEFAULT_APP_AND_PERMISSIONS)
                    Personalization -> {
                        // The flag must be set before navigateToMainScreen, because that method
                        // reads it to decide whether to apply the default theme variant and the
                        // gradient.
                        skipped = true
                        navigateToMainScreen()
                    }
                    else -> {}
                }
            }
        }
    }
}
