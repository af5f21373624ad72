/*
 * Decides when to show the notifications-access banner, keeping the shown and dismissed flags in
 * memory and the dismissal count in preferences.
 */
package com.milavio.logic.kotlin

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.milavio.utils.FilesUtils
import com.milavio.utils.PermissionUtils

object NotificationsAccessBannerManager {
    private var bannerShown = false
    private var dismissed = false

    fun bannerShowed() {
        if (bannerShown) return
        bannerShown = true
    }

    fun dismiss() {
        dismissed = true
        FilesUtils.saveToPreferences(
            "notifications_access_banner_count",
            FilesUtils.getIntFromPreferences("notifications_access_banner_count", 0) + 1
        )
    }

    fun isHaveNotificationAccess(context: Context?): Boolean {
        if (context == null) return false
        val listeners = NotificationManagerCompat.getEnabledListenerPackages(context)
        // Access needs both this package listed as an enabled notification listener and the
        // notification permission.
        return listeners.contains(context.packageName)
                && PermissionUtils.hasNotificationPermission(context)
    }

    fun isNeedNotificationsAccessBanner(): Boolean {
        val bannerCount = FilesUtils.getIntFromPreferences("notifications_access_banner_count", 0)
        // Below two stored dismissals the banner is always wanted; from two on, only while shown
        // and not yet dismissed in this process.
        return if (bannerCount < 2) {
            true
        } else {
            bannerShown && !dismissed
        }
    }
}
