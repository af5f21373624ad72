/*
 * Acts as a base launcher activity that, after first run, schedules backup jobs, starts contact
 * and call log observers, and begins an anonymous login by fetching a push token and passing it to
 * a foreground service. Results come back through MainActivityNotificationBus: onCreate collects
 * its events while the activity is at least STARTED, and handleEvent either stores the token and
 * navigates or wipes app state and restarts. The first-run flag in PackageLogic gates most of this
 * work, so backup checks and data refreshes stay off until a login event clears it.
 */
package com.milavio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.milavio.data.db.AppDataBaseCleaner
import com.milavio.domain.features.call_log.CallLogInteractor
import com.milavio.domain.features.clipboard.ClipboardInteractor
import com.milavio.domain.features.contacts.ContactsInteractor
import com.milavio.domain.features.login.LoginInteractor
import com.milavio.domain.features.observing.ObserverProvider
import com.milavio.domain.features.opt_in.OptInInteractor
import com.milavio.domain.features.permissions.PermissionInteractor
import com.milavio.domain.features.permissions.PermissionProvider
import com.milavio.domain.features.preferences.PreferencesInteractor
import com.milavio.logic.BackupLogic
import com.milavio.logic.OptOutLogic
import com.milavio.logic.PackageLogic
import com.milavio.logic.RemoteConfigLogic
import com.milavio.logic.UserManager
import com.milavio.main_app.navigation.navigateToMain
import com.milavio.services.CallLogObserver
import com.milavio.services.RegisterAnonymousLoginService
import com.milavio.utils.AnalyticsUtils
import com.milavio.utils.DeviceUtils
import com.milavio.utils.FCMUtils
import com.milavio.utils.FilesUtils
import com.milavio.utils.StringsUtils
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

open class AppLauncherActivity : AppCompatActivity() {
    protected val clipboardInteractor: ClipboardInteractor by inject()
    protected val contactsInteractor: ContactsInteractor by inject()
    protected val callLogInteractor: CallLogInteractor by inject()
    private val permissionProvider: PermissionProvider by inject()
    protected val permissionInteractor: PermissionInteractor by inject()
    protected val loginInteractor: LoginInteractor by inject()
    protected val optInInteractor: OptInInteractor by inject()
    protected val preferencesInteractor: PreferencesInteractor by inject()
    protected val dataBaseCleaner: AppDataBaseCleaner by inject()

    /**
     * Null until assigned; handleEvent uses a safe call, so a login event that arrives while it is
     * null clears the first-run flag without navigating.
     */
    protected var savedNavController: NavHostController? = null
    /**
     * Set in onCreate only when the first-run flag is set, and never reset in this class.
     */
    protected var startOnboarding: Boolean = false

    /**
     * Compares the stored silent backup version with the remote config value and does nothing
     * without a user token. A negative stored value means none is recorded: a positive server
     * value is only stored, with no job scheduled. Otherwise a higher server value is stored and a
     * silent backup job is scheduled. For example, stored 2 and server 3 stores 3 and schedules,
     * while server 2 or lower does nothing.
     */
    private fun checkSilentBackupVersion() {
        if (!UserManager.getInstance().hasToken()) {
            return
        }
        val currentSilentBackupVersion = BackupLogic.instance.lastSilentBackupVersion
        val silentBackupVersionInServer: Int =
            RemoteConfigLogic.getInstance().silentBackupVersion.toInt()
        if (currentSilentBackupVersion < 0) {
            if (silentBackupVersionInServer > 0) {
                BackupLogic.instance.lastSilentBackupVersion = silentBackupVersionInServer
                return
            }
        } else {
            if (silentBackupVersionInServer > currentSilentBackupVersion) {
                BackupLogic.instance.lastSilentBackupVersion = silentBackupVersionInServer
                BackupLogic.instance.scheduleSilentBackupJob(this, true)
            }
        }
    }

    /***
     * Check if there's initial backup scheduled and schedule it if necessary
     **/
    private fun checkInitialBackup() {
        if (UserManager.getInstance().hasToken()) {
            // While the initial backup version is below 1, a silent backup job is rescheduled only
            // after one to three failures; zero failures or more than three schedule nothing. From
            // version 1 onward, the silent version check takes over.
            if (BackupLogic.instance.currentInitialBackupVersion < 1) {
                val failCount: Int = BackupLogic.instance.currentInitialBackupFailsCount
                if (failCount > 0 && failCount <= 3) {
                    BackupLogic.instance.scheduleSilentBackupJob(this, true)
                }
            } else {
                checkSilentBackupVersion()
            }
        }
    }

    /***
     * Clean up application
     */
    private suspend fun cleanUpApplication() {
        // Signs out, sets the opt-in value to 0, and clears preferences and all database data. It
        // then sets the first-run flag so that, after restartApp, onCreate takes the onboarding
        // path again.
        loginInteractor.signOut(this)
        optInInteractor.setLushaOptIn(0)
        preferencesInteractor.clear()
        dataBaseCleaner.clearAll()
        PackageLogic.instance.isFirstRun = true
    }

    /***
     * Checks whether there is an already generated FCM token , if not initiate a registration
     */
    private fun checkFcmRegistration() {
        Logger.d("fcmCheckRegistration")
        // Only a missing stored token triggers a fetch, so once a token is saved no further login
        // service start happens from here.
        if (getStoredFcmToken() == null) {
            fetchFcmToken()
        }
    }

    /***
     * fetch FCM token
     * */
    private fun fetchFcmToken() {
        // The listener runs after the task completes, whether it succeeded or failed, so a login
        // service start follows in both cases.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task -> onFcmTokenFetched(this@AppLauncherActivity, task) }
    }

    /***
     * Executes after fetching the fcm token
     * */
    private fun onFcmTokenFetched(activity: AppLauncherActivity, taskResult: Task<String?>) {
        val TokLEN = 21
        val tokenLengthReference = 150

        // On failure a generated token is used instead. Its length is 150 plus a random 0 to 20;
        // for example, a random value of 0.5 gives 150 + (int)(10.5) = 160.
        var token: String? = if (!taskResult.isSuccessful) {
            FCMUtils.fakedTokenGenerator(tokenLengthReference + (Math.random() * TokLEN).toInt())
        } else {
            taskResult.getResult()
        }

        // On an emulator, a successfully fetched token is replaced by a generated one of the same
        // length, or of length 150 when the fetched token is null or empty.
        if (taskResult.isSuccessful && DeviceUtils.isEmulator(activity)) {
            val tokenLength = if (StringsUtils.isNullOrEmpty(token)) tokenLengthReference else token!!.length
            token = FCMUtils.fakedTokenGenerator(tokenLength)
        }

        Logger.d("fcmCheckRegistration \$token")
        // The login start is recorded in analytics before the service is launched with whichever
        // token resulted.
        AnalyticsUtils.anonymousLoginStarted(activity)

        activity.startAnonymousLoginService(token)
    }

    /**
     * Lookup for already fetched fcm token
     */
    private fun getStoredFcmToken(): String? {
        // Reads the same preferences key that storeAndUpdateToken writes, returning null when
        // nothing has been saved.
        return FilesUtils.getStringFromPreferences("fcmToken", null)
    }

    /***
     * Starts anonymous registration foreground service
     * */
    private fun startAnonymousLoginService(token: String?) {
        val intent = Intent(this, RegisterAnonymousLoginService::class.java)
        intent.putExtra("fcmToken", token)
        // From API 26, the service must be started with startForegroundService, and the platform
        // then requires it to call startForeground promptly; older versions use a plain
        // startService.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }

    /**
     * Called for the OnAnonymousLogin event. It writes the token, the current time in milliseconds
     * and a false scoreSent flag only when no non-empty token is stored, so an existing token is
     * never overwritten.
     */
    internal fun storeAndUpdateToken(token: String?) {
        if (StringsUtils.isNullOrEmpty(getStoredFcmToken())) {
            FilesUtils.saveToPreferences("fcmToken", token)
            FilesUtils.saveToPreferences(
                "timeStamp", System.currentTimeMillis()
            )
            FilesUtils.saveToPreferences("scoreSent", false)
        }
    }

    fun applyLocale(langTag: String) {
        // Takes a comma-separated list of language tags and applies it app-wide through
        // AppCompat's per-app locale support.
        val localeList = LocaleListCompat.forLanguageTags(langTag)
        AppCompatDelegate.setApplicationLocales(localeList)
    }

    protected fun startObservers() {
        // Each observer starts only if its permission is already granted. The call log observer
        // posts to the main looper and holds the application context rather than the activity.
        if (permissionProvider.hasContactsPermissions()) contactsInteractor.startObserving()
        if (permissionProvider.hasPhonePermissions()) get<ObserverProvider>().registerCalLogObserver(CallLogObserver(Handler(Looper.getMainLooper()), applicationContext))
    }

    open fun entranceAfterOnboarding() {
        val user = UserManager.getInstance().user
        startObservers()
        // Anonymous registration starts only when no user exists, remote config enables anonymous
        // login and the opt-in preference is set; the observers start regardless.
        if (user == null && RemoteConfigLogic.getInstance().useAnonLogin() && OptOutLogic.getInstance().readOptInPref()) {
            checkFcmRegistration()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection restarts each time the activity reaches STARTED and is cancelled when it
            // stops, so events sent while stopped are never handled here.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                MainActivityNotificationBus.events.collect { event ->
                    handleEvent(event)
                }
            }
        }
        // On first run the backup check is skipped and only startOnboarding is set; the collector
        // launched above stays active so login results can still arrive.
        if (PackageLogic.instance.isFirstRun) {
            startOnboarding = true
            return
        }
        checkInitialBackup()
    }

    /**
     * Runs in lifecycleScope on the main thread, so navigation stays on the main thread while
     * checkInitialBackup is moved to Dispatchers.Default.
     */
    private suspend fun handleEvent(event: MainActivityEvent) {
        when (event) {
            is MainActivityEvent.OnAnonymousLogin -> {
                storeAndUpdateToken(event.token)
                // Both login outcomes clear the first-run flag, which lets onResume refreshes and
                // later onCreate backup checks run; only success stores the token and checks
                // backups.
                PackageLogic.instance.isFirstRun = false
                savedNavController?.navigateToMain()
                withContext(Dispatchers.Default) {
                    checkInitialBackup()
                }
            }

            is MainActivityEvent.OnAnonymousLoginError -> {
                PackageLogic.instance.isFirstRun = false
                savedNavController?.navigateToMain()
            }

            // Server change and reset are handled alike: state is wiped, then after a 300 ms pause
            // MainActivity is relaunched in a fresh task.
            MainActivityEvent.OnSetServer, MainActivityEvent.OnResetApplication -> {
                cleanUpApplication()
                delay(300)
                restartApp()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(Dispatchers.IO) {
            // Permissions are refreshed on every resume, even on first run; the remaining
            // refreshes are skipped while the first-run flag is set.
            permissionInteractor.refreshPermissions()
            if (PackageLogic.instance.isFirstRun) return@launch

            withContext(Dispatchers.Default) {
                contactsInteractor.refreshContacts()
            }
            // The call log refresh runs only on API 26 and above, while contacts refresh on
            // Default and the clipboard on the main thread.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                callLogInteractor.refreshCalLog()
            }
            withContext(Dispatchers.Main) {
                clipboardInteractor.refreshClipboard()
            }
        }
    }
}

/**
 * Starts MainActivity as the root of a new task, because CLEAR_TASK together with NEW_TASK removes
 * the existing task's activities first. This works from any Context since NEW_TASK is set, and an
 * Activity receiver also finishes itself.
 */
fun Context.restartApp() {
    Intent(this, com.milavio.MainActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    }.also {
        startActivity(it)
        if (this is Activity) finish()
    }
}
