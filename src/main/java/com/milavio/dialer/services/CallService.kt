/*
 * Acts as the platform's in-call service. Each added call is registered with CallManager and given
 * a state callback that keeps the call notification up or cancels it. The call may also be checked
 * for spam and caller ID in the background, and is shown either by the notification alone or by
 * also opening CallActivity. Removing a call updates CallManager, may show a call summary, and
 * clears CallManager.inCallService once no call is left. Audio commands from CallInteractor are
 * collected on the main thread and applied as route or mute changes.
 */
package com.milavio.dialer.services

import android.app.KeyguardManager
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import com.milavio.caller_id_popup.call_summary.CallSummaryView
import com.milavio.dialer.activities.CallActivity
import com.milavio.dialer.domain.AudioCommand
import com.milavio.dialer.domain.CallInteractor
import com.milavio.dialer.extensions.isOutgoing
import com.milavio.dialer.extensions.getPhoneNumber
import com.milavio.dialer.extensions.powerManager
import com.milavio.dialer.helpers.CallManager
import com.milavio.dialer.helpers.CallNotificationManager
import com.milavio.dialer.helpers.PhoneState
import com.milavio.domain.features.app.DefaultAppRepository
import com.milavio.domain.features.caller_id.CallerIdInteractor
import com.milavio.domain.features.preferences.PreferencesInteractor
import com.milavio.logic.CallerIdLogic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber

class CallService : InCallService() {

    private val tag = "CallServiceTag"

    private val notificationManager by lazy { CallNotificationManager(this) }

    private val callerIdInteractor: CallerIdInteractor by inject()
    private val callInteractor: CallInteractor by inject()
    private val preferencesInteractor: PreferencesInteractor by inject()
    private val appRepository: DefaultAppRepository by inject()

    /**
     * SupervisorJob lets one failing coroutine, such as a lookup that throws, fail without
     * cancelling the others in scope.
     */
    private val scopeJob = SupervisorJob()
    private val scope = CoroutineScope(scopeJob + Dispatchers.Main)
    private var audioCommandsJob: Job? = null

    private val callListener = object : Call.Callback() {
        override fun onStateChanged(call: Call, state: Int) {
            super.onStateChanged(call, state)

            // Both disconnecting and disconnected cancel the notification. Any other state sets it
            // up again from a coroutine in scope.
            if (state == Call.STATE_DISCONNECTED || state == Call.STATE_DISCONNECTING) {
                notificationManager.cancelNotification()
            } else {
                scope.launch {
                    notificationManager.setupNotification()
                }
            }
        }
    }

    override fun onCallAdded(call: Call) {
        super.onCallAdded(call)
        CallManager.onCallAdded(call)
        // CallManager keeps this service while calls exist, and onCallRemoved clears the reference
        // once the phone state reaches NoCall.
        CallManager.inCallService = this
        call.registerCallback(callListener)

        // The number is taken from CallManager's primary call rather than from call itself. Both
        // the spam check and the caller card below use it.
        val number = CallManager.getPrimaryCall().getPhoneNumber()
        val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        // The lock state is read before the coroutine starts and later decides whether
        // CallActivity is opened.
        val isScreenLocked = keyguardManager.isDeviceLocked

        scope.launch {
            // Spam blocking here applies only when the app is not the default spam protector and
            // the spam-blocked preference is on.
            if (!appRepository.isDefaultSpamProtector() && preferencesInteractor.getSpamBlocked()) {
                if (number != null) {
                    // The caller lookup runs in the background; the call setup below does not wait for it
                    async(Dispatchers.IO) {
                        callerIdInteractor.getCallerByPhone(number)?.let { caller ->
                            if (caller.isExistOnServer && caller.isSpam) {
                                // Only a caller that both exists on the server and is flagged as
                                // spam gets the call disconnected.
                                call.disconnect()
                            }
                        }
                    }
                }
            }

            // An incoming call from a caller that caller ID knows gets its card, unless the call screen is open by then.
            if (!call.isOutgoing && number != null) launch {
                // Running the lookup in a child launch keeps it from delaying the notification
                // setup below. The card also needs shouldShowCallerId to be true.
                callerIdInteractor.getCallerByPhone(number)?.takeIf { it.isExistOnServer && callerIdInteractor.shouldShowCallerId }
                    ?.let { CallerIdLogic.getInstance().showIncomingCallerView(this@CallService, it, number, false) }
            }

            // For example, an incoming call on an interactive, unlocked device gets only the
            // notification. An outgoing call, a screen-off device or a locked device also opens
            // CallActivity.
            if (powerManager.isInteractive && !call.isOutgoing && !isScreenLocked) {
                notificationManager.setupNotification()
            } else {
                // If starting the activity throws, the error is logged and the notification is set
                // up again, so the call stays reachable from it.
                try {
                    notificationManager.setupNotification()
                    startActivity(CallActivity.getStartIntent(this@CallService))
                } catch (e: Exception) {
                    Timber.tag(tag).e("Call Activity Error : $e")
                    notificationManager.setupNotification()
                }
            }
        }
    }

    /**
     * Forwards each non-null audio state to CallManager through the deprecated CallAudioState
     * callback.
     */
    @Deprecated("")
    override fun onCallAudioStateChanged(audioState: CallAudioState?) {
        super.onCallAudioStateChanged(audioState)
        audioState?.let { CallManager.onAudioStateChanged(it) }
    }

    override fun onCallRemoved(call: Call) {
        super.onCallRemoved(call)
        call.unregisterCallback(callListener)
        // This is compared before CallManager.onCallRemoved runs, so it still reflects the removed
        // call.
        val wasPrimaryCall = call == CallManager.getPrimaryCall()
        CallManager.onCallRemoved(call)
        // The summary after a call from a caller that caller ID knows: answered (ended) or missed.
        val number = call.getPhoneNumber()
        if (number != null && CallerIdLogic.getInstance().isCallSummaryViewEnabled()) scope.launch {
            callerIdInteractor.getCallerByPhone(number)?.takeIf { it.isExistOnServer }?.let {
                // A connect time above zero means the call was connected at some point, so it
                // shows as ended; zero shows it as missed.
                val mode = if (call.details.connectTimeMillis > 0) CallSummaryView.MODE_ENDED_CALL else CallSummaryView.MODE_MISSED_CALL
                CallerIdLogic.getInstance().showCallSummaryView(this@CallService, it.name, number, it.isSpam, mode, 0)
            }
        }
        // When no call is left, the service reference and the notification are cleared. Otherwise
        // the notification is rebuilt for the remaining calls, and CallActivity is reopened if the
        // removed call was primary.
        if (CallManager.getPhoneState() == PhoneState.NoCall) {
            CallManager.inCallService = null
            notificationManager.cancelNotification()
        } else {
            scope.launch {
                notificationManager.setupNotification()
            }

            if (wasPrimaryCall) {
                startActivity(CallActivity.getStartIntent(this))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationManager.cancelNotification()
        // Stops the audio command collection started in onCreate.
        audioCommandsJob?.cancel()
    }

    override fun onCreate() {
        super.onCreate()
        // The job is stored so that onDestroy can cancel this collection.
        audioCommandsJob = scope.launch {
            // Runs until onDestroy, applying each audio command on the main thread.
            callInteractor.audioCommands.collect { command ->
                when (command) {
                    is AudioCommand.SetRoute -> setAudioRoute(command.route)
                    AudioCommand.Mute -> setMuted(true)
                    AudioCommand.Unmute -> setMuted(false)
                }
            }
        }
    }
}
