/*
 * Extracts the caller's number from call details and returns null unless presentation is allowed.
 * The number is normalized, then formatted to E.164 using the network country when a context is
 * supplied.
 */
@file:JvmName("SimpleCallScreeningServiceKt")

package com.milavio.services

import android.content.Context
import android.telecom.Call
import android.telecom.TelecomManager
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager
import java.util.Locale

fun Call.Details.numberOrNull(context: Context? = null): String? {
    if (handlePresentation != TelecomManager.PRESENTATION_ALLOWED) {
        return null
    }

    return handle?.schemeSpecificPart?.let { raw ->
        val normalized = PhoneNumberUtils.normalizeNumber(raw)
        context?.let {
            val countryIso =
                it.getSystemService(TelephonyManager::class.java)?.networkCountryIso?.uppercase(Locale.US)
            // If E.164 formatting returns null, the elvis operator falls back to the normalized
            // number.
            PhoneNumberUtils.formatNumberToE164(normalized, countryIso)
        } ?: normalized
    }
}
