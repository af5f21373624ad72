package com.milavio.utils

import android.content.Context
import com.milavio.R
import com.milavio.logic.PackageLogic
import java.util.Locale

object SupportUtils {
    /**
     * Keys: 1 the Zendesk URL, 2 the application id, 3 the OAuth client id.
     */
    @JvmStatic
    fun getZendeskCredentials(context: Context): HashMap<Int, String> = hashMapOf(
        1 to context.getString(R.string.zendesk_url),
        2 to context.getString(R.string.zendesk_app_id),
        3 to context.getString(R.string.zendesk_client_id)
    )

    /**
     * Tags that identify the app, its version and the device on every support request.
     */
    @JvmStatic
    fun getZendeskTags(context: Context): List<String> = listOf(
        PackageLogic.getInstance().getAppName(context),
        "android",
        "version_" + AppUtils.getVersionName(context),
        "os_" + DeviceUtils.getOsVersion(),
        DeviceUtils.getDeviceManufacturer() + "_" + DeviceUtils.getDeviceModel()
    ).map { it.trim().lowercase(Locale.ENGLISH).replace(Regex("[^a-z0-9._]+"), "_") }
}
