/*
 * Drives the main app screen: it picks the tab to open from saved settings, keeps the Recent badge
 * and missed-call count in step with the call log, and turns snack bar messages into side effects.
 * The init block starts three coroutines in viewModelScope that run independently of each other,
 * and every state change goes through updateViewState on the main dispatcher. UI events hand the
 * nav controller to the router, store the last visited tab or switch the gradient theme. The
 * startup lookup and the last-screen save both map between TopLevelDestination and
 * LastUsedScreenIndexes, so the two mappings must stay in step.
 */
package com.milavio.main_app.ui.viewmodel

import android.os.Build
import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.data.features.age.AgeInteractor
import com.milavio.domain.features.age.models.RestrictedFeature
import com.milavio.domain.features.call_log.CallLogInteractor
import com.milavio.domain.features.preferences.PreferencesInteractor
import com.milavio.domain.features.screens.LastUsedScreenIndexes
import com.milavio.domain.features.screens.ScreenIndexes
import com.milavio.domain.features.settings.SettingsRepository
import com.milavio.domain.features.shared.WhatsNewCommander
import com.milavio.domain.features.snackbar.SnackBarCommander
import com.milavio.domain.features.theme.ThemeInteractor
import com.milavio.main_app.contract.app_screen.AppScreenEvent
import com.milavio.main_app.contract.app_screen.AppScreenSideEffect
import com.milavio.main_app.contract.app_screen.AppScreenState
import com.milavio.main_app.navigation.TopLevelDestination
import com.milavio.navigation.MainAppRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * whatsNewCommander is a plain constructor parameter, not a property, so it can only be used
 * inside init.
 */
internal class AppScreenViewModel(
    private val themeInteractor: ThemeInteractor,
    private val mainAppRouter: MainAppRouter,
    private val callLogInteractor: CallLogInteractor,
    private val snackBarCommander: SnackBarCommander,
    private val settingsRepository: SettingsRepository,
    private val preferencesInteractor: PreferencesInteractor,
    private val ageInteractor: AgeInteractor,
    whatsNewCommander: WhatsNewCommander,
) : BaseViewModel<AppScreenState, AppScreenEvent, AppScreenSideEffect>(initialState = AppScreenState()) {

    init {
        // The selected tab is resolved first, so the UI opens on the startup destination once it
        // stops loading.
        viewModelScope.launch(Dispatchers.Main) {
            // selectedItem and isLoading change in one copy, so the UI never sees a loaded state
            // that still holds the default tab.
            updateViewState(
                viewState.value.copy(
                    screenState = viewState.value.screenState.copy(
                        selectedItem = resolveStartupDestination(),
                        isLoading = false,
                    )
                )
            )
            ageInteractor.isFeatureAllowed(RestrictedFeature.CONTACTS)
            delay(2000)
            // The what's-new sheet is requested only after a 2000 ms pause and only while the
            // preference says it is available.
            if (preferencesInteractor.getWhatsNewAvailable()) {
                whatsNewCommander.requestSheet()
            }
        }

        // The flow is collected on Default, and each emitted count moves to Main before the state
        // is written.
        viewModelScope.launch(Dispatchers.Default) {
            // The missed-calls badge is only tracked on Android O and above
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return@launch
            }
            // The collection lasts for as long as viewModelScope is active.
            callLogInteractor.missedCallsCount
                .collect { count ->
                    withContext(Dispatchers.Main) {
                        // badgeCount is set directly on the existing Recent item, so map returns
                        // the same objects in a new list. For example, a count of 3 gives Recent a
                        // badge of 3 and sets missedCallsCount to 3.
                        updateViewState(
                            viewState.value.copy(
                                screenState = viewState.value.screenState.copy(
                                    navigationItems = viewState.value.screenState.navigationItems.map { item ->
                                        if (item == TopLevelDestination.Recent) item.badgeCount = count
                                        item
                                    },
                                    missedCallsCount = count,
                                )
                            )
                        )
                    }
                }
        }

        viewModelScope.launch {
            snackBarCommander.messageStateFlow
                .collect { messageInfo ->
                    messageInfo?.let {
                        // Null values from the flow are skipped, and each non-null message becomes
                        // a ShowSnackBar side effect that carries its message, action label and
                        // action.
                        sendSideEffect(AppScreenSideEffect.ShowSnackBar(messageInfo.message, messageInfo.actionLabel, messageInfo.action))
                    }
                }
        }
    }

    /**
     * Each saved pair's second value marks the chosen screen, and the first true index is used as
     * a position in ScreenIndexes.entries. With flags [false, false, true], entry 2 is used, and
     * with no true flag, entry 0 is used. The saved list must not mark an index past the end of
     * entries.
     */
    private fun resolveStartupDestination(): TopLevelDestination {
        val savedStartupScreens = settingsRepository.getStartupScreen()
        val startupScreenIndex = savedStartupScreens.indexOfFirst { it.second }
        val startupScreen = ScreenIndexes.entries[if (startupScreenIndex != -1) startupScreenIndex else 0]
        val startDestination = when (startupScreen) {
            // CONTACTS and FAVORITES both open the Favorite tab.
            ScreenIndexes.CONTACTS, ScreenIndexes.FAVORITES -> TopLevelDestination.Favorite
            ScreenIndexes.RECENTS -> TopLevelDestination.Recent
            // LAST_USED reads the screen stored by OnUpdateLastScreen in processEvent.
            ScreenIndexes.LAST_USED -> {
                when (preferencesInteractor.getCurrentScreen()) {
                    LastUsedScreenIndexes.CONTACTS -> TopLevelDestination.Favorite
                    LastUsedScreenIndexes.RECENT -> TopLevelDestination.Recent
                    LastUsedScreenIndexes.LOOKUP -> TopLevelDestination.Lookup
                    LastUsedScreenIndexes.PROTECT -> TopLevelDestination.Protect
                }
            }
        }
        return startDestination
    }

    override fun processEvent(event: AppScreenEvent) {
        when (event) {
            is AppScreenEvent.OnSaveNavController -> mainAppRouter.navigationController = event.navController
            is AppScreenEvent.OnUpdateLastScreen -> {
                // Any other destination maps to null and is not saved, so the previous last-used
                // screen stays in place.
                val lastScreenIndex = when (event.item) {
                    TopLevelDestination.Favorite -> LastUsedScreenIndexes.CONTACTS
                    TopLevelDestination.Recent -> LastUsedScreenIndexes.RECENT
                    TopLevelDestination.Lookup -> LastUsedScreenIndexes.LOOKUP
                    TopLevelDestination.Protect -> LastUsedScreenIndexes.PROTECT
                    else -> null
                }
                lastScreenIndex?.let {
                    preferencesInteractor.setCurrentScreen(it)
                }
            }
            is AppScreenEvent.OnDisableGradient -> {
                // The call runs in viewModelScope, so it is cancelled if the view model is
                // cleared.
                viewModelScope.launch {
                    themeInteractor.disableGradient(event.disable)
                }
            }
        }
    }

}
