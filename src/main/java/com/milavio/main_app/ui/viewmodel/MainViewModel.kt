/*
 * Builds the main screen's state and routes its user events. On creation, one coroutine compares
 * the stored version code with the app's, sets the "what's new" flag when needed, then rebuilds a
 * Ready screen state on each theme emission. A second coroutine watches the login state and runs
 * any post-login action on the main thread. processEvent turns events into login requests, side
 * effects, navigation or preference writes, and needs both login status and opt-in status to pick
 * the enrichment path.
 */
package com.milavio.main_app.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.app.AppRepository
import com.milavio.domain.features.opt_in.OptInInteractor
import com.milavio.domain.features.preferences.PreferencesInteractor
import com.milavio.domain.features.shared.LoginCommander
import com.milavio.domain.features.shared.WebViewCommander
import com.milavio.domain.features.shared.WhatsNewCommander
import com.milavio.domain.features.theme.ThemeInteractor
import com.milavio.domain.features.theme.models.ThemeInfo
import com.milavio.domain.features.user.UserInteractor
import com.milavio.main_app.contract.MainAppEvent
import com.milavio.main_app.contract.MainAppScreenState
import com.milavio.main_app.contract.MainAppSideEffect
import com.milavio.main_app.contract.MainAppState
import com.milavio.main_app.contract.ThemeState
import com.milavio.navigation.MainAppRouter
import com.milavio.utils.getImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(
    private val appRepository: AppRepository,
    internal val themeInteractor: ThemeInteractor,
    private val userInteractor: UserInteractor,
    private val optInInteractor: OptInInteractor,
    private val mainAppRouter: MainAppRouter,
    internal val loginCommander: LoginCommander,
    internal val webViewCommander: WebViewCommander,
    internal val whatsNewCommander: WhatsNewCommander,
    private val preferencesInteractor: PreferencesInteractor
) : BaseViewModel<MainAppState, MainAppEvent, MainAppSideEffect>(
    MainAppState(
        screenState = MainAppScreenState.Loading
    )
) {

    // Saved versions up to this one get the "what's new" sheet after an update
    private val whatsNewVersionLimit = 170011

    init {
        // Its own coroutine, because the theme collect below suspends and would block anything
        // placed after it.
        viewModelScope.launch(Dispatchers.Default) {
            val currentVersionCodeSaved = preferencesInteractor.getVersionCode()
            val currentVersionCode = appRepository.versionCode
            // Runs only when the version changed. A fresh install also counts if its stored code
            // differs from the current one.
            if (currentVersionCode != currentVersionCodeSaved) {
                // Sets the flag only if it is not already set and the old version is at or below
                // the limit. For example, saved 170005 and current 171000 sets it, but saved
                // 171000 and current 172000 does not.
                if (!preferencesInteractor.getWhatsNewAvailable() && currentVersionCodeSaved <= whatsNewVersionLimit) {
                    preferencesInteractor.setWhatsNewAvailable(true)
                }

                // Stores the current code so the same update is not seen again on the next launch.
                preferencesInteractor.setVersionCode(currentVersionCode)
            }

            // The version check finishes before the first theme emission is handled. Each emission
            // replaces the whole Ready state with a new one.
            themeInteractor.getThemeFlow().collect { themeInfo: ThemeInfo ->
                val currentState = viewState.value
                val newState = MainAppScreenState.Ready(
                    loginSheetState = loginCommander.loginStateFlow,
                    webViewSheetState = webViewCommander.webViewStateFlow,
                    whatsNewState = whatsNewCommander.whatsNewStateFlow,
                    themeState = ThemeState(
                        useGradient = themeInfo.useGradient,
                        useDarkMode = themeInfo.useDarkMode,
                        themeVariant = themeInfo.schemeVariant,
                        imageBased = themeInfo.imageUriBased?.let { uriString ->
                            getImageBitmap(themeInteractor.context.contentResolver, Uri.parse(uriString))
                        }
                    )
                )
                // copy keeps every other field of the state and swaps only screenState.
                updateViewState(currentState.copy(screenState = newState))
            }
        }

        viewModelScope.launch(Dispatchers.Default) {
            loginCommander.loginStateFlow.collect { loginState ->
                if (loginState.isLoggedSuccessfully == true) {
                    // The post-login action switches to Main, since it may touch UI state. It runs
                    // on every emission where isLoggedSuccessfully is true.
                    withContext(Dispatchers.Main) {
                        loginState.postLoginAction?.invoke()
                    }
                }
            }
        }
    }

    override fun processEvent(event: MainAppEvent) {
        when(event) {
            MainAppEvent.OnDismissLogin -> {
                loginCommander.dismissLogin(null)
            }
            is MainAppEvent.OnStartEnrichment -> {
                // A logged-in user goes straight to the flow or to the description, depending on
                // opt-in.
                if (userInteractor.isLogin()) {
                    if (optInInteractor.isAcceptLushaOptIn()) {
                        sendSideEffect(MainAppSideEffect.StartEnrichFlow)
                    } else {
                        sendSideEffect(MainAppSideEffect.StartEnrichDescription)
                    }
                } else {
                    // A user who is not logged in must log in first. The lambda repeats the same
                    // opt-in branch once login completes.
                    loginCommander.requestLogin(event.cameFrom) {
                        if (optInInteractor.isAcceptLushaOptIn()) {
                            sendSideEffect(MainAppSideEffect.StartEnrichFlow)
                        } else{
                            sendSideEffect(MainAppSideEffect.StartEnrichDescription)
                        }
                    }
                }
            }
            MainAppEvent.OnShowCallLog -> {
                mainAppRouter.navigateToRecent()
            }
            is MainAppEvent.OnShowDialpad -> {
                mainAppRouter.navigateToDialPad(event.phoneNumber)
            }
            MainAppEvent.OnDismissWhatsNew -> {
                // Clears the flag before closing the sheet, so the sheet is not offered again.
                preferencesInteractor.setWhatsNewAvailable(false)
                whatsNewCommander.dismissSheet()
            }
        }
    }

}
