package com.milavio.utils

import android.content.Context
import androidx.core.bundle.bundleOf
import com.milavio.analytics.AnalyticsProvider
import com.milavio.analytics.features.anonymous_login.anonymousLoginCompleted
import com.milavio.analytics.features.anonymous_login.anonymousLoginFailed
import com.milavio.analytics.features.anonymous_login.anonymousLoginStarted
import com.milavio.analytics.features.contact_details.contactDetailsScreenUserAction
import com.milavio.analytics.features.dialer.dialingEvent
import com.milavio.analytics.features.device.deviceWithoutAccounts
import com.milavio.analytics.features.errors.loginError
import com.milavio.analytics.features.groups.groupActionClick
import com.milavio.analytics.features.login.login
import com.milavio.analytics.features.login.loginRevealed
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.milavio.analytics.features.onboarding.onboardingStarted
import com.milavio.analytics.features.settings.themeColorChanged
import com.milavio.analytics.features.onboarding.onboardingUserAction
import org.koin.java.KoinJavaComponent

/**
 * Static entry points for the older callers; every event goes through the Koin AnalyticsProvider.
 */
@Suppress("UNUSED_PARAMETER")
object AnalyticsUtils {
    private val provider: AnalyticsProvider get() = KoinJavaComponent.get(AnalyticsProvider::class.java)

    @JvmStatic
    fun anonymousLoginStarted(context: Context) = provider.anonymousLoginStarted()

    @JvmStatic
    fun anonymousLoginCompleted(context: Context) = provider.anonymousLoginCompleted()

    @JvmStatic
    fun anonymousLoginFailed(context: Context, errorCode: Int, errorMessage: String?) =
        provider.anonymousLoginFailed(errorCode, errorMessage ?: "")

    @JvmStatic
    fun deviceWithoutAccounts(context: Context) = provider.deviceWithoutAccounts()

    @JvmStatic
    fun loginError(context: Context, code: Int, errorMessage: String?, registrationType: Int, transactionId: String?) =
        provider.loginError(code, errorMessage, registrationType, transactionId)

    @JvmStatic
    fun loginRevealed(context: Context, loginContext: String, screenType: String) =
        provider.loginRevealed(loginContext, screenType)

    @JvmStatic
    fun login(context: Context, loginContext: String, loginType: String, screenType: String) =
        provider.login(loginContext, loginType, screenType)

    @JvmStatic
    fun increaseScoreFailed(context: Context, resultCode: Int, httpCode: Int, message: String?) {
        provider.sendEvent(
            "increase_score_failed",
            bundleOf("result_code" to resultCode, "http_code" to httpCode, "error_message" to message)
        )
    }

    @JvmStatic
    fun errorUploadBackupFail(
        context: Context, stage: String, errorMessage: String?, isSocialUser: Boolean,
        isManualBackup: Boolean, transactionId: String?
    ) {
        provider.sendEvent(
            "error_upload_backup_fail",
            bundleOf(
                "stage" to stage, "error_message" to errorMessage, "is_social_user" to isSocialUser,
                "is_manual_backup" to isManualBackup, "transaction-id" to transactionId
            )
        )
    }

    // Old billing screens (upgrade to PRO, auto-backup subscription)
    @JvmStatic
    fun goProScreenAppearance(goProAction: String?) {
        provider.sendEvent("go_pro_screen_appearance", bundleOf("action" to goProAction))
    }

    @JvmStatic
    fun goProScreenProductPurchased(goProAction: String?) {
        provider.sendEvent("go_pro_screen_product_purchased", bundleOf("action" to goProAction))
    }

    @JvmStatic
    fun upgradeScreenAnalytics(goProAction: String?, resultCode: Int) {
        provider.sendEvent("upgrade_screen", bundleOf("action" to goProAction, "result_code" to resultCode))
    }

    @JvmStatic
    fun onPurchaseFailure(product: String, errorMessage: String?) {
        provider.sendEvent("purchase_failure", bundleOf("product" to product, "error_message" to errorMessage))
    }

    @JvmStatic
    fun autoBackupPurchaseAppears(cameFrom: String?, action: String?) {
        provider.sendEvent("auto_backup_purchase_appears", bundleOf("came_from" to cameFrom, "action" to action))
    }

    @JvmStatic
    fun autoBackupPurchaseUserBuy(cameFrom: String?, action: String?) {
        provider.sendEvent("auto_backup_purchase_user_buy", bundleOf("came_from" to cameFrom, "action" to action))
    }

    @JvmStatic
    fun googleAnalyticsEnterScreen(screenName: String) {
        provider.sendEvent("screen_view", bundleOf("screen_name" to screenName))
    }

    /** Firebase Analytics keeps sessions itself: the old session calls have nothing left to do. */
    @JvmStatic
    fun startSession(context: Context) {
    }

    @JvmStatic
    fun stopSession(context: Context) {
    }

    @JvmStatic
    fun logCrashlyticsException(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    // photos tool (h-merge)
    @JvmStatic
    fun sendInitialPhotosResultsAnalytics(percent: Int) {
        provider.sendEvent("initial_photos_results", bundleOf("matched_percent" to percent))
    }

    // ContactDetailsActivity (h-details)

    @JvmStatic
    fun contactDetailsScreenUserAction(context: Context, action: String) = provider.contactDetailsScreenUserAction(action)

    @JvmStatic
    fun dialingEvent(context: Context, dialingContext: String?) = provider.dialingEvent(dialingContext)

    // old launcher chain (h-shell)

    @JvmStatic
    fun onboardingStarted(context: Context) = provider.onboardingStarted()

    @JvmStatic
    fun themeColorChanged(context: Context, color: String) = provider.themeColorChanged(color)

    // h-login: events of the old login, boarding, groups and download screens
    @JvmStatic
    fun onboardingUserAction(context: Context, action: String) = provider.onboardingUserAction(action)

    @JvmStatic
    fun startingBoardingFlow() = provider.onboardingStarted()

    @JvmStatic
    fun boardingFlowUserAction(action: String) = provider.onboardingUserAction(action)

    @JvmStatic
    fun loginScreenUserAction(firstRun: Boolean, action: String) {
        provider.sendEvent("login_screen_user_action", bundleOf("action" to action, "first_run" to firstRun))
    }

    @JvmStatic
    fun onFollowGroupDialogUserAction(action: String) = provider.groupActionClick(action, "follow group dialog")

    @JvmStatic
    fun onGroupSharingOptionUserAction(action: String) = provider.groupActionClick(action, "group sharing options")

    @JvmStatic
    fun openGooglePlayFromDialerApp() {
        provider.sendEvent("open_google_play_from_dialer_app")
    }

    @JvmStatic
    fun openDownloadSimplerBackupScreen() {
        provider.sendEvent("open_download_backup_screen")
    }

    @JvmStatic
    fun openDownloadSimplerContactsScreen() {
        provider.sendEvent("open_download_contacts_screen")
    }
}
