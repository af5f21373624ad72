package com.milavio.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.util.Locale

object DeviceUtils {
    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun getDeviceManufacturer(): String = Build.MANUFACTURER ?: ""

    @JvmStatic
    fun getDeviceModel(): String = Build.MODEL ?: ""

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceUniqueID(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * Upper-case ISO country of the SIM, else of the network, else of the default locale.
     */
    @JvmStatic
    fun getCountryCode(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val country = telephony?.simCountryIso?.takeIf { it.isNotEmpty() }
            ?: telephony?.networkCountryIso?.takeIf { it.isNotEmpty() }
            ?: Locale.getDefault().country
        return country.uppercase(Locale.ENGLISH)
    }

    @JvmStatic
    fun isEmulator(context: Context): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("robolectric") || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion") || Build.PRODUCT.contains("sdk")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "goldfish" == Build.HARDWARE || "ranchu" == Build.HARDWARE
                || Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) == null
}
