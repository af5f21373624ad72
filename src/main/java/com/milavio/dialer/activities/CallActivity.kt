package com.milavio.dialer.activities

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.telecom.Call
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.lifecycleScope
import com.milavio.analytics.LocalAnalyticsProvider
import com.milavio.analytics.AnalyticsProvider
import com.milavio.core.design_system.component.AppBackground
import com.milavio.core.design_system.component.AppGradientBackground
import com.milavio.core.design_system.theme.AppTheme
import com.milavio.dialer.contract.CallScreenEvent
import com.milavio.dialer.contract.CallScreenSideEffect
import com.milavio.dialer.extensions.powerManager
import com.milavio.dialer.helpers.CallManager
import com.milavio.dialer.helpers.PhoneState
import com.milavio.dialer.helpers.isOreoMr1Plus
import com.milavio.dialer.helpers.isOreoPlus
import com.milavio.dialer.ui.viewmodel.InCallScreenViewModel
import com.milavio.dialer.ui.widgets.CallScreen
import com.milavio.domain.features.caller_id.CallerIdInteractor
import com.milavio.domain.features.contacts.ContactsInteractor
import com.milavio.domain.features.settings.SettingsRepository
import com.milavio.domain.features.theme.ThemeInteractor
import com.milavio.utils.LocaleHelper
import com.milavio.utils.configureWindow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.activity.ComponentActivity

class CallActivity : ComponentActivity() {
    private var wakeLock: PowerManager.WakeLock? = null
    private val themeInteractor by inject<ThemeInteractor>()
    private val analyticsProvider: AnalyticsProvider by inject()
    private val callerIdInteractor: CallerIdInteractor by inject()
    private val inCallViewModel: InCallScreenViewModel by viewModel()
    private val contactsInteractor: ContactsInteractor by inject()
    private val settingsRepository: SettingsRepository by inject()

    @Suppress("DEPRECATION")
    private fun setupLockScreenWindow() {
        // API 27+ uses the activity methods; older versions fall back to window flags.
        if (isOreoMr1Plus()) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            )
        }

        // On API 26+ the system is asked to dismiss the keyguard; older versions use the window
        // flag.
        if (isOreoPlus()) {
            val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        }
        // A wake lock failure is ignored, so the call screen still shows.
        try {
            wakeLock =
                powerManager.newWakeLock(
                    PowerManager.FULL_WAKE_LOCK,
                    "com.milavio.dialer.pro:full_wake_lock",
                )
            // The 5000 ms timeout releases the lock by itself; nothing else here releases it.
            wakeLock!!.acquire(5000L)
        } catch (e: Exception) {
        }
    }

    private fun openSmsComposer(number: String) {
        // A "tel:" prefix is dropped, so "tel:123" becomes "smsto:123".
        val smsUri = Uri.parse("smsto:${number.removePrefix("tel:")}")
        val smsIntent =
            Intent(Intent.ACTION_SENDTO, smsUri).apply {
                putExtra("sms_body", "")
            }
        startActivity(smsIntent)
    }

    private fun applyLocalePreference() {
        val localeTag = settingsRepository.getLocalizationPref()
        val localeList = LocaleListCompat.forLanguageTags(localeTag)
        AppCompatDelegate.setApplicationLocales(localeList)
        LocaleHelper.setLocale(this, localeTag)
    }

    suspend fun handleSideEffect() {
        // Suspends until lifecycleScope is cancelled when the activity is destroyed.
        inCallViewModel.viewSideEffects.collect { effect ->
            when (effect) {
                CallScreenSideEffect.CallIsEnded -> {
                    // Also removes the task from recents.
                    finishAndRemoveTask()
                }

                is CallScreenSideEffect.SmsMessage -> {
                    with(inCallViewModel) {
                        // The call is declined before the SMS composer opens.
                        obtainEvent(CallScreenEvent.OnDeclineCall)
                        openSmsComposer(effect.number)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent so the UI is built with the stored locale.
        applyLocalePreference()
        // The caller ID display stays off while this activity exists; onDestroy turns it back on,
        // including after the early finish() below.
        callerIdInteractor.setShouldShowCallerId(false)
        lifecycleScope.launch {
            handleSideEffect()
        }

        // Runs before the no-call check, so the lock-screen flags and wake lock are set even when
        // the activity finishes right away.
        setupLockScreenWindow()

        // Nothing to show when there is no call or it has already disconnected
        if (CallManager.phoneState == PhoneState.NoCall || CallManager.state == Call.STATE_DISCONNECTED) {
            finish()
            return
        }

        configureWindow(window, this)

        setContent {
            CompositionLocalProvider(LocalAnalyticsProvider provides analyticsProvider) {
                AppTheme(
                    useDarkMode = themeInteractor.getThemeDarkMode(),
                    useGradient = themeInteractor.getThemeGradientUsage(),
                    themeVariant = themeInteractor.getSchemeVariant(),
                ) {
                    AppBackground {
                        AppGradientBackground {
                            CallScreen(inCallViewModel)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        callerIdInteractor.setShouldShowCallerId(true)
    }

    companion object {
        fun getStartIntent(context: Context): Intent {
            val intent = Intent(context, CallActivity::class.java)
            // NEW_TASK allows starting from a non-activity context; REORDER_TO_FRONT brings a
            // running instance forward.
            intent.flags =
                Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                    Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }
    }
}
