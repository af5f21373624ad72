package com.milavio.dialer.helpers

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import android.telecom.VideoProfile
import com.milavio.dialer.extensions.getStateCompat
import com.milavio.dialer.extensions.isConference
import com.milavio.dialer.services.AudioRoute
import java.util.concurrent.CopyOnWriteArraySet

interface CallManagerListener {
    fun onStateChanged()
    fun onAudioStateChanged(audioState: AudioRoute)
    fun onPrimaryCallChanged(call: Call)
}

/**
 * The calls Telecom hands to CallService, the primary one among them and the actions on it.
 * Listeners hear of every state change, primary-call change and audio-route change.
 */
@SuppressLint("StaticFieldLeak")
object CallManager {
    private const val DTMF_DURATION_MS = 150L

    var inCallService: InCallService? = null
    private var call: Call? = null
    private val calls = mutableListOf<Call>()
    private val listeners = CopyOnWriteArraySet<CallManagerListener>()

    private val callback = object : Call.Callback() {
        override fun onStateChanged(call: Call, state: Int) = updateState()
        override fun onDetailsChanged(call: Call, details: Call.Details) = updateState()
        override fun onConferenceableCallsChanged(call: Call, conferenceableCalls: MutableList<Call>) = updateState()
    }

    /** State of the primary call, null without one. */
    val state: Int?
        get() = call?.getStateCompat()

    fun onCallAdded(call: Call) {
        this.call = call
        calls.add(call)
        listeners.forEach { it.onPrimaryCallChanged(call) }
        call.registerCallback(callback)
    }

    fun onCallRemoved(call: Call) {
        call.unregisterCallback(callback)
        calls.remove(call)
        updateState()
    }

    fun onAudioStateChanged(audioState: CallAudioState) {
        val route = audioRoute(audioState.route) ?: return
        listeners.forEach { it.onAudioStateChanged(route) }
    }

    fun getPrimaryCall(): Call? = call

    fun getPhoneState(): PhoneState = when (calls.size) {
        0 -> PhoneState.NoCall
        1 -> PhoneState.SingleCall(calls.first())
        2 -> {
            val active = calls.find { it.getStateCompat() == Call.STATE_ACTIVE }
            val newCall = calls.find { it.getStateCompat() in NEW_CALL_STATES }
            val onHold = calls.find { it.getStateCompat() == Call.STATE_HOLDING }
            when {
                active != null && newCall != null -> PhoneState.TwoCalls(newCall, active)
                newCall != null && onHold != null -> PhoneState.TwoCalls(newCall, onHold)
                active != null && onHold != null -> PhoneState.TwoCalls(active, onHold)
                else -> PhoneState.TwoCalls(calls[0], calls[1])
            }
        }
        else -> {
            // More than two calls: a conference with its children, maybe plus one other call.
            val conference = calls.find { it.isConference }
            if (conference == null) PhoneState.NoCall
            else {
                val other = calls.firstOrNull { it != conference && it !in conference.children }
                when {
                    other == null -> PhoneState.SingleCall(conference)
                    other.getStateCompat() in NEW_CALL_STATES + Call.STATE_ACTIVE -> PhoneState.TwoCalls(other, conference)
                    else -> PhoneState.TwoCalls(conference, other)
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    fun getCallAudioRoute(): AudioRoute? = audioRoute(inCallService?.callAudioState?.route)

    fun addListener(listener: CallManagerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: CallManagerListener) {
        listeners.remove(listener)
    }

    fun accept() {
        call?.answer(VideoProfile.STATE_AUDIO_ONLY)
    }

    /** Rejects a ringing call, disconnects any other live one. */
    fun reject() {
        val call = call ?: return
        when (state) {
            Call.STATE_RINGING -> call.reject(false, null)
            Call.STATE_DISCONNECTED, Call.STATE_DISCONNECTING -> {}
            else -> call.disconnect()
        }
    }

    /** Holds or resumes the primary call; returns whether it is now asked to be on hold. */
    fun toggleHold(): Boolean {
        val isOnHold = state == Call.STATE_HOLDING
        if (isOnHold) call?.unhold() else call?.hold()
        return !isOnHold
    }

    fun keypad(c: Char) {
        call?.playDtmfTone(c)
        Handler(Looper.getMainLooper()).postDelayed({ call?.stopDtmfTone() }, DTMF_DURATION_MS)
    }

    @Suppress("DEPRECATION")
    fun speakerCall(on: Boolean) {
        inCallService?.setAudioRoute(if (on) CallAudioState.ROUTE_SPEAKER else CallAudioState.ROUTE_WIRED_OR_EARPIECE)
    }

    /** States of a call not yet answered: with an active or held call, it is the one the screen shows. */
    private val NEW_CALL_STATES = listOf(Call.STATE_CONNECTING, Call.STATE_DIALING, Call.STATE_RINGING)

    private fun audioRoute(route: Int?): AudioRoute? = when (route) {
        CallAudioState.ROUTE_SPEAKER -> AudioRoute.SPEAKER
        CallAudioState.ROUTE_BLUETOOTH -> AudioRoute.BLUETOOTH
        CallAudioState.ROUTE_EARPIECE, CallAudioState.ROUTE_WIRED_HEADSET -> AudioRoute.EARPIECE
        else -> null
    }

    /** Picks the primary call anew and tells the listeners; drops calls that have ended. */
    private fun updateState() {
        val primary = when (val phoneState = getPhoneState()) {
            PhoneState.NoCall -> null
            is PhoneState.SingleCall -> phoneState.call
            is PhoneState.TwoCalls -> phoneState.active
        }
        if (primary != null && primary != call) {
            call = primary
            listeners.forEach { it.onPrimaryCallChanged(primary) }
        } else {
            if (primary == null) call = null
            listeners.forEach { it.onStateChanged() }
        }
        calls.removeAll { it.getStateCompat() == Call.STATE_DISCONNECTED }
    }
}
