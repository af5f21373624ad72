/*
 * Labels the active network connection for analytics as Wi-Fi, cellular or null.
 */
package com.milavio.analytics.features.helpers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.annotation.RequiresPermission

@RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
fun Context.networkLabel(): String? {
    // A missing service, no active network or no capabilities all leave capabilities null, which
    // falls through to null.
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val capabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
    return when {
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> "wifi"
        // Wi-Fi is checked first, and any cellular transport is labelled 3G whatever its
        // generation.
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> "3G"
        else -> null
    }
}
