package com.milavio.dialer.extensions

import android.os.Build
import android.telecom.Call
import java.util.Locale
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The call's state; a missing call counts as disconnected. */
@Suppress("DEPRECATION")
fun Call?.getStateCompat(): Int = when {
    this == null -> Call.STATE_DISCONNECTED
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> details.state
    else -> state
}

/** Seconds since the call connected, 0 before that. */
fun Call?.getCallDuration(): Int {
    val connectTime = this?.details?.connectTimeMillis ?: 0L
    return if (connectTime == 0L) 0 else ((System.currentTimeMillis() - connectTime) / 1000).toInt()
}

/** Seconds as mm:ss, or hh:mm:ss from one hour on. */
fun Int.getFormattedDuration(): String {
    val hours = this / 3600
    val minutes = this % 3600 / 60
    val seconds = this % 60
    return if (hours > 0) String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    else String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
}

fun Call?.getPhoneNumber(): String? = this?.details?.handle?.schemeSpecificPart

fun Call.hasCapability(capability: Int): Boolean = details.can(capability)

val Call.isConference: Boolean
    get() = details.hasProperty(Call.Details.PROPERTY_CONFERENCE)

val Call.isOutgoing: Boolean
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        details.callDirection == Call.Details.DIRECTION_OUTGOING
    } else {
        getStateCompat() in intArrayOf(Call.STATE_CONNECTING, Call.STATE_DIALING, Call.STATE_SELECT_PHONE_ACCOUNT)
    }

/** Emits the call's state each time Telecom reports a change of it, its details or its conference. */
fun Call.eventsFlow(): Flow<Int> = callbackFlow {
    val callback = object : Call.Callback() {
        override fun onStateChanged(call: Call, state: Int) { trySend(call.getStateCompat()) }
        override fun onDetailsChanged(call: Call, details: Call.Details) { trySend(call.getStateCompat()) }
        override fun onConferenceableCallsChanged(call: Call, conferenceableCalls: MutableList<Call>) {
            trySend(call.getStateCompat())
        }
        override fun onChildrenChanged(call: Call, children: MutableList<Call>) { trySend(call.getStateCompat()) }
    }
    registerCallback(callback)
    awaitClose { unregisterCallback(callback) }
}
