/*
 * Hosts the app's main Compose screen and turns outside intents into screen events. onCreate loads
 * a normalization cache on a background thread, keeps the splash screen up while the view model
 * reports Loading, sets edge-to-edge drawing and handles the launch intent. It then sets content
 * whose callbacks open enrichment sheets, a web viewer sheet and theme-matched system bars.
 * Enrichment sheets are kept by tag in a shared map so later calls can change or dismiss them.
 * Each resume clears missed-call notifications, the launcher badge and new-call records.
 */
package com.milavio

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.milavio.analytics.AnalyticsProvider
import com.milavio.analytics.LocalAnalyticsProvider
import com.milavio.domain.features.app.CleanableApp
import com.milavio.domain.features.app.ClientDataRepository
import com.milavio.domain.features.preferences.PreferencesRepository
import com.milavio.enrichment.flow.EnrichmentBottomSheet
import com.milavio.enrichment.flow.EnrichmentBottomSheetManager
import com.milavio.logic.CallLogLogic
import com.milavio.logic.NotificationsLogic
import com.milavio.main_app.MainAppScreen
import com.milavio.main_app.contract.MainAppEvent
import com.milavio.main_app.contract.MainAppScreenState
import com.milavio.main_app.contract.MainAppState
import com.milavio.main_app.ui.viewmodel.MainViewModel
import com.milavio.navigation.MainAppRouter
import com.milavio.receivers.MissedCallsNotificationClickReceiver
import com.milavio.utils.saveNormalizeCache
import com.milavio.webviewer.ui.BottomSheetWebViewCompose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.leolin.shortcutbadger.ShortcutBadger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppLauncherActivity(), EnrichmentBottomSheetManager, CleanableApp {

    /**
     * Holds the web viewer sheet now open, or null when none is open.
     */
    private var bottomSheetWebView: BottomSheetWebViewCompose? = null
    /**
     * Maps each tag given to showEnrichActivity ("description" or "processing") to its sheet.
     * Showing again with the same tag overwrites the entry, so setHideable and hideEnrichActivity
     * can only reach the newest sheet.
     */
    override var enrichmentBottomSheets: MutableMap<String, EnrichmentBottomSheet> = mutableMapOf()

    private val viewModel: MainViewModel by viewModel()
    private val analyticsProvider: AnalyticsProvider by inject()
    private val clientDataRepository: ClientDataRepository by inject()
    private val preferencesRepository: PreferencesRepository by inject()
    private val mainAppRouter: MainAppRouter by inject()

    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on IO in the lifecycle scope, so the cache load does not hold up the splash or
        // setContent below.
        lifecycleScope.launch(Dispatchers.IO) {
            saveNormalizeCache(preferencesRepository.getNormalizationCache())
        }

        // The keep condition set below is checked as frames are drawn, so the splash stays until
        // isLoading turns false.
        val splashScreen = installSplashScreen()
        configureWindow()

        // A launch intent with no action is ignored, and only actions matched in
        // handleIntentAction have any effect.
        intent.action?.let { handleIntentAction(it, intent.data) }
        startObservers()

        splashScreen.setKeepOnScreenCondition { isLoading }

        setContent {
            CompositionLocalProvider(
                LocalAnalyticsProvider provides analyticsProvider
            ) {
                // The nav controller handed back once the nav host is ready is kept in
                // savedNavController.
                MainAppScreen(
                    mainAppViewModel = getMainViewModel(),
                    isOnboarding = startOnboarding,
                    onMainAction = { entranceAfterOnboarding() },
                    onNavHostReady = { navController -> savedNavController = navController },
                    onStartEnrichActivity = {
                        showEnrichActivity(
                            EnrichmentBottomSheet(R.layout.activity_enrich_description),
                            "description"
                        )
                    },
                    onStartEnrichFlow = {
                        showEnrichActivity(
                            EnrichmentBottomSheet(R.layout.enrichment_flow_activity, true),
                            "processing"
                        )
                    },
                    onStartWebViewer = { data ->
                        if (data != null) {
                            // Each non-null data builds a fresh sheet and replaces the reference
                            // held in bottomSheetWebView.
                            bottomSheetWebView = BottomSheetWebViewCompose(this)
                            bottomSheetWebView?.showWithUrl(data.url, data.title)
                        } else {
                            // Null data means close: the sheet is closed and the reference
                            // dropped, so a second null does nothing.
                            bottomSheetWebView?.close()
                            bottomSheetWebView = null
                        }
                    },
                    onDetectDarkMode = { darkTheme -> applySystemBarStyle(darkTheme) }
                )
            }
        }
    }

    /**
     * Intents that reach the running activity go through the same action handling as the launch
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.let { handleIntent(intent) }
    }

    override fun cleanApp() {
        // The reset is requested as a message on MainActivityNotificationBus rather than carried
        // out here.
        MainActivityNotificationBus.send(MainActivityEvent.OnResetApplication)
    }

    /**
     * Called from the Compose tree with the theme it detected. Unlike configureWindow, both bars
     * follow that flag instead of the system's own dark-mode check.
     */
    private fun applySystemBarStyle(isDarkTheme: Boolean) {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                lightScrim = Color.TRANSPARENT,
                darkScrim = Color.TRANSPARENT,
                detectDarkMode = { isDarkTheme }
            ),
            navigationBarStyle = SystemBarStyle.auto(
                lightScrim = Color.TRANSPARENT,
                darkScrim = Color.TRANSPARENT,
                detectDarkMode = { isDarkTheme }
            )
        )

        // From API 29 the system would otherwise draw a contrast scrim behind the transparent
        // navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
    }

    /**
     * Lets content draw under the status and navigation bars: decor no longer fits system windows,
     * layout is unbounded, and both bars get transparent scrims. Light or dark comes from the
     * system until applySystemBarStyle overrides it.
     */
    private fun configureWindow() {
        val windowController = this.window
        WindowCompat.setDecorFitsSystemWindows(windowController, false)

        windowController.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                lightScrim = Color.TRANSPARENT,
                darkScrim = Color.TRANSPARENT,
            ),
            navigationBarStyle = SystemBarStyle.auto(
                lightScrim = Color.TRANSPARENT,
                darkScrim = Color.TRANSPARENT,
            )
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // API 29
            window.isNavigationBarContrastEnforced = false
        }
    }

    private fun getMainViewModel(): MainViewModel = viewModel

    /**
     * Read by the splash keep condition and true only while screenState is Loading. The cast
     * expects viewState to hold a MainAppState.
     */
    private val isLoading: Boolean
        get() = (getMainViewModel().viewState.value as MainAppState).screenState is MainAppScreenState.Loading

    /**
     * The sheet is stored under the same tag it is shown with, so the lookup methods below can
     * find it.
     */
    override fun showEnrichActivity(enrichmentBottomSheet: EnrichmentBottomSheet, tag: String) {
        enrichmentBottomSheet.show(supportFragmentManager, tag)
        enrichmentBottomSheets[tag] = enrichmentBottomSheet
    }

    override fun setHideable(isHideable: Boolean, tag: String) {
        // One flag sets both dragging and hiding, and an unknown tag does nothing.
        enrichmentBottomSheets[tag]?.setDraggableAndHideable(
            isDraggable = isHideable,
            isHideable = isHideable
        )
    }

    override fun hideEnrichActivity(tag: String) {
        // Dismisses the sheet and forgets it, and an unknown tag is a no-op.
        enrichmentBottomSheets[tag]?.dismiss()
        enrichmentBottomSheets.remove(tag)
    }

    override fun onResume() {
        super.onResume()

        // Runs each time the activity comes to the front, so opening the app clears missed-call
        // state.
        lifecycleScope.launch(Dispatchers.IO) {
            clearMissedCallNotifications()
        }
    }

    override fun cleanNotifications() {
        lifecycleScope.launch(Dispatchers.IO) { clearMissedCallNotifications() }
    }

    /**
     * Clears the notification and the badge count, stamps the current time as the last missed-call
     * date, then clears new-call records from the database.
     */
    private fun clearMissedCallNotifications() {
        NotificationsLogic.getInstance().clearSimplerNotification(this)
        ShortcutBadger.removeCount(this)
        NotificationsLogic.getInstance().setLastMissedCallDate(System.currentTimeMillis())
        CallLogLogic.getInstance().clearNewCallsFromDataBase(this)
    }

    private fun handleIntent(intent: Intent) = intent.action?.let { handleIntentAction(it, intent.data) }

    private fun handleIntentAction(action: String, data: Uri?) {
        // Only a tel: URI on a call, dial or view action, or the call-log action, is acted on. For
        // example, ACTION_DIAL with tel:12345 gives schemeSpecificPart "12345", which is sent as
        // OnShowDialpad("12345").
        when (action) {
            Intent.ACTION_CALL, Intent.ACTION_DIAL, Intent.ACTION_VIEW ->
                if (data != null && "tel" == data.scheme) {
                    val number = data.schemeSpecificPart
                    // This runs on an activity-independent Default scope that is never cancelled,
                    // so the event is still sent even if the activity finishes in between. On a
                    // launch the shell's navigation may not be up after 300 ms, so it waits for it.
                    coroutineScope.launch {
                        // The do-while always waits at least 300 ms, even when navigation is
                        // already up. After that it checks every 300 ms with no limit.
                        do delay(300L) while (mainAppRouter.navigationController == null)
                        getMainViewModel().obtainEvent(MainAppEvent.OnShowDialpad(number!!))
                    }
                }
            // This waits for the shell's navigation the same way as the dialpad branch, but with no
            // data needed.
            MissedCallsNotificationClickReceiver.ACTION_OPEN_CALL_LOG_HISTORY -> coroutineScope.launch {
                do delay(300L) while (mainAppRouter.navigationController == null)
                getMainViewModel().obtainEvent(MainAppEvent.OnShowCallLog)
            }
        }
    }
}
