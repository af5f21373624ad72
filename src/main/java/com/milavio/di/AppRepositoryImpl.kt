/*
 * Answers app-level queries (device identity, version, which app variant is running, whether to
 * show the caller ID rating) by handing each one to a singleton logic object or utility helper
 * with the held context. The properties are computed getters, so every read calls the helper again
 * and nothing is cached.
 */
package com.milavio.di

import android.content.Context
import android.content.Intent
import com.milavio.MainActivity
import com.milavio.domain.features.app.AppRepository
import com.milavio.logic.CallerIdLogic
import com.milavio.logic.PackageLogic
import com.milavio.logic.SettingsLogic
import com.milavio.receivers.MissedCallsNotificationClickReceiver
import com.milavio.utils.AppUtils
import com.milavio.utils.DeviceUtils
import com.milavio.utils.FCMUtils

class AppRepositoryImpl(private val context: Context) : AppRepository {

    /**
     * Built by the generator on every read; nothing is stored in this class.
     */
    override val fakeToken: String get() {
        return FCMUtils.fakedTokenGenerator(10)
    }

    override val deviceId: String get() {
        return DeviceUtils.getDeviceUniqueID(context)
    }

    override val appName: String get() {
        return PackageLogic.getInstance().getAppName(context)
    }

    override val version: String get() {
        return SettingsLogic.getInstance().getSimplerVersion(context)
    }

    override val versionCode: Int get() {
        return AppUtils.getVersionCode(context)
    }

    override val versionName: String? get() {
        return AppUtils.getVersionName(context)
    }

    override fun isBackup(): Boolean {
        return PackageLogic.getInstance().isBackupApp()
    }

    override fun isDialer(): Boolean {
        return PackageLogic.getInstance().isDialerApp()
    }

    override fun isContact(): Boolean {
        return PackageLogic.getInstance().isContactsApp()
    }

    override fun isMerge(): Boolean {
        return PackageLogic.getInstance().isMergeApp()
    }

    override fun shouldShowCallerIdRate(): Boolean {
        return CallerIdLogic.getInstance().shouldShowCallerIdRate()
    }

    /**
     * A new intent is built on every read. NEW_TASK lets MainActivity start from a non-activity
     * context, and SINGLE_TOP reuses an instance already on top, which then receives the call-log
     * action.
     */
    override val recentCallsIntent: Intent get() {
        return Intent(context, MainActivity::class.java).apply {
            action = MissedCallsNotificationClickReceiver.ACTION_OPEN_CALL_LOG_HISTORY
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
    }
}
