package com.milavio.utils

import android.content.Context

class AppUtils {
    companion object {
        fun getVersionName(context: Context): String? {
            // A null versionName passes through as null.
            val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            // For example, "2.4.1.prod" becomes "2.4.1".
            return version?.replace(".prod", "")
        }

        fun getVersionCode(context: Context): Int {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        }
    }
}

/**
 * True while the app runs the version it was first installed with (no update since install).
 */
fun Context.isFreshInstall(): Boolean {
    val info = packageManager.getPackageInfo(packageName, 0)
    return info.firstInstallTime == info.lastUpdateTime
}
