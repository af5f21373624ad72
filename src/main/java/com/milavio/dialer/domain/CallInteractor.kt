/*
 * Tracks the platform's calls and turns them into a single PhoneState published through a
 * StateFlow for the UI. onAddCall and onRemoveCall update the call list and per-call event
 * collectors. Every add, remove or call event runs updateState, which drops ended calls, ranks the
 * rest and rebuilds primaryCall and phoneState. User actions such as answer, reject, hold, merge
 * and DTMF act on primaryCall. Audio requests go out as AudioCommand values on a separate shared
 * flow.
 */
package com.milavio.dialer.domain

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.telecom.Call
import android.telecom.TelecomManager
import android.telecom.VideoProfile
import com.milavio.dialer.extensions.eventsFlow
import com.milavio.dialer.extensions.getStateCompat
import com.milavio.dialer.extensions.hasCapability
import com.milavio.dialer.extensions.isConference
import com.milavio.dialer.helpers.CallManager
import com.milavio.dialer.helpers.PhoneState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Central interactor for call state management.
 * UI subscribes to phoneState for all state changes.
 */
class CallInteractor(
    private val context: Context,
    private val audioManager: AudioManager,
    private val telecomManager: TelecomManager,
) {
    /**
     * The Main dispatcher keeps event-driven updateState runs on the main thread alongside direct
     * calls, and SupervisorJob keeps one failed collector from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Stays NoCall until the first updateState finds a live call.
     */
    private val _phoneState = MutableStateFlow<PhoneState>(PhoneState.NoCall)
    val phoneState: StateFlow<PhoneState> = _phoneState

    // Call tracking
    var primaryCall: Call? = null
        private set

    private val calls = mutableListOf<Call>()

    private val callIndex = mutableMapOf<Any, Call>()

    // Per-call collector jobs for cancellation on remove
    private val collectorJobs = mutableMapOf<Call, Job>()

    // Audio commands
    private val _audioCommands = MutableSharedFlow<AudioCommand>()
    /**
     * With no replay or buffer, emit waits for current subscribers, and a command emitted while
     * nobody collects is lost.
     */
    val audioCommands: SharedFlow<AudioCommand> = _audioCommands.asSharedFlow()

    /**
     * Returns the children of the first tracked call marked as a conference, or an empty list if
     * there is none.
     */
    val conferenceCalls: List<Call>
        get() = calls.firstOrNull { it.isConference }?.children ?: emptyList()

    // === User Actions ===

    // Intentionally a no-op.
    fun placeCall(phoneNumber: String) {
    }

    fun accept() {
        primaryCall?.answer(VideoProfile.STATE_AUDIO_ONLY)
    }

    fun reject() {
        primaryCall?.let { call ->
            when (CallManager.state) {
                Call.STATE_RINGING -> call.reject(false, null)
                Call.STATE_DISCONNECTED, Call.STATE_DISCONNECTING -> {}
                else -> call.disconnect()
            }
        }
    }

    fun toggleHold(): Boolean {
        val isOnHold = CallManager.state == Call.STATE_HOLDING
        if (isOnHold) {
            primaryCall?.unhold()
        } else {
            primaryCall?.hold()
        }
        // Returns the hold state just requested: true means hold was asked for.
        return !isOnHold
    }

    fun swap() {
        if (calls.size > 1) {
            // Acts only with two or more tracked calls, and unholds the first held one. If no call
            // is holding, it does nothing.
            calls.firstOrNull { it.getStateCompat() == Call.STATE_HOLDING }?.unhold()
        }
    }

    fun merge() {
        // Conferences with the first conferenceable call if there is one. Otherwise it merges only
        // when the call reports the merge capability.
        val conferenceable = primaryCall!!.conferenceableCalls
        if (conferenceable.isNotEmpty()) {
            primaryCall!!.conference(conferenceable.first())
        } else {
            if (primaryCall!!.hasCapability(Call.Details.CAPABILITY_MERGE_CONFERENCE)) {
                primaryCall!!.mergeConference()
            }
        }
    }

    fun playDtmf(c: Char) {
        primaryCall?.playDtmfTone(c)
        // The tone stops after DTMF_DURATION_MS, on whichever call is primary at that moment.
        Handler().postDelayed({ stopDtmfTone() }, DTMF_DURATION_MS)
    }

    private fun stopDtmfTone() {
        primaryCall?.stopDtmfTone()
    }

    // === Audio Controls ===

    private suspend fun requestAudioRoute(route: Int) {
        _audioCommands.emit(AudioCommand.SetRoute(route))
    }

    private suspend fun requestMute(mute: Boolean) {
        _audioCommands.emit(if (mute) AudioCommand.Mute else AudioCommand.Unmute)
    }

    // === Call Lifecycle ===

    fun onAddCall(call: Call) {
        primaryCall = call
        calls.add(call)

        // Cancel any previous collector for this call, then start a fresh one.
        collectorJobs[call]?.cancel()
        val job = scope.launch {
            call.eventsFlow().collect {
                updateState()
            }
        }
        collectorJobs[call] = job
        // Sets the state at once, because the collector runs only when events arrive.
        updateState()
    }

    fun onRemoveCall(call: Call) {
        // Cleared here but rebuilt by updateState from the remaining calls.
        primaryCall = null
        calls.remove(call)

        collectorJobs.remove(call)?.cancel()

        updateState()
    }

    // === Internal State Computation ===

    internal fun updateState() {
        // Remove ended calls from list
        calls.removeAll { call ->
            val state = call.getStateCompat()
            state == Call.STATE_DISCONNECTED || state == Call.STATE_DISCONNECTING
        }

        // Derive current call and on-hold call from what remains
        val sorted = calls.distinct()
            .sortedWith(
                compareBy { call ->
                    when (call.getStateCompat()) {
                        // Ranks calls as ringing, then dialing, active or connecting, then
                        // holding, then any other state. For example, a holding call plus a
                        // ringing call gives current = ringing and onHold = holding.
                        Call.STATE_RINGING -> 0
                        Call.STATE_DIALING, Call.STATE_ACTIVE,
                        Call.STATE_CONNECTING -> 1
                        Call.STATE_HOLDING -> 2
                        else -> 3
                    }
                }
            )
        val current = sorted.getOrNull(0)
        // This is simply the second-ranked call, in any state.
        val onHold = sorted.firstOrNull { it != current }

        // Update primaryCall
        primaryCall = current

        _phoneState.value = when {
            current == null -> PhoneState.NoCall

            onHold == null -> PhoneState.SingleCall(
                current
            )

            else -> {
                // Find two calls in appropriate states
                val activeCall = sorted.firstOrNull {
                    it.getStateCompat() in listOf(Call.STATE_ACTIVE, Call.STATE_DIALING, Call.STATE_CONNECTING)
                } ?: current
                // first cannot fail here, because this branch has at least two distinct calls.
                val heldCall = sorted.first { it != activeCall }
                PhoneState.TwoCalls(
                    activeCall,
                    heldCall
                )
            }
        }
    }

    private companion object {
        const val DTMF_DURATION_MS = 150L
    }
}
