/*
 * Reads this app's own package metadata from PackageManager, picking the call that suits the
 * running API level and returning each field as a string.
 */
package com.milavio.feature.debugger.plugin.build_info.data

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

class BuildInfoRepositoryImpl(private val context: Context) : BuildInfoRepository {

    override fun getPackageName(): String = context.packageName

    /**
     * A null versionName is returned as an empty string.
     */
    override fun getVersionName(): String = loadPackageInfo(context).versionName ?: ""

    override fun getVersionCode(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            loadPackageInfo(context).longVersionCode.toString()
        } else {
            @Suppress("DEPRECATION")
            loadPackageInfo(context).versionCode.toString()
        }


    private fun loadPackageInfo(context: Context): PackageInfo {
        // The PackageInfoFlags overload exists from API 33. Flags of 0 ask for no extra data. Each
        // getter calls this again rather than reusing an earlier result.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0)
        }
    }
}
