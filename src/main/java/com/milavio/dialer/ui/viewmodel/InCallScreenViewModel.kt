/*
 * Builds the in-call screen state from the shared CallManager and turns screen events into
 * CallManager, AudioManager and wake lock actions. Every CallManager callback goes through
 * updateCallState, which maps the driving call's state to Incoming, Outgoing or Disconnected and
 * then syncs speaker, mute and the proximity wake lock. lookUpContact fills callContact from local
 * contacts, then from the caller ID server, and pushes it into the current state. Mutable flags
 * such as isMuted, isSpeakerOn, isOnHold and isMultiCall are shared by the event handlers and by
 * createCallButtons, so buttons are rebuilt after each change. Disconnect or onCleared unregisters
 * the listener, frees the wake lock and restores the audio mode set in init.
 */
package com.milavio.dialer.ui.viewmodel

import android.media.AudioManager
import android.os.PowerManager
import android.telecom.Call
import android.telecom.TelecomManager
import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.dialer.R
import com.milavio.dialer.contract.CallButtonItems
import com.milavio.dialer.contract.CallScreenEvent
import com.milavio.dialer.contract.CallScreenSideEffect
import com.milavio.dialer.contract.CallScreenState
import com.milavio.dialer.contract.CallState
import com.milavio.dialer.contract.copyWithUpdate
import com.milavio.dialer.contract.isDialpadVisible
import com.milavio.dialer.contract.isMoreVisible
import com.milavio.dialer.extensions.getCallContact
import com.milavio.dialer.extensions.getCallDuration
import com.milavio.dialer.extensions.getFormattedDuration
import com.milavio.dialer.extensions.getPhoneNumber
import com.milavio.dialer.extensions.getStateCompat
import com.milavio.dialer.helpers.CallManager
import com.milavio.dialer.helpers.CallManagerListener
import com.milavio.dialer.helpers.PhoneState
import com.milavio.dialer.services.AudioRoute
import com.milavio.dialer.models.CallContact
import com.milavio.domain.features.caller_id.CallerIdInteractor
import com.milavio.domain.features.contacts.ContactsInteractor
import com.milavio.domain.features.contacts.CountryCodeProvider
import com.milavio.domain.features.contacts.models.ContactModel
import com.milavio.domain.features.permissions.PermissionProvider
import com.milavio.domain.features.settings.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InCallScreenViewModel(
    private val audioManager: AudioManager,
    private val telecomManager: TelecomManager,
    private val callerIdInteractor: CallerIdInteractor,
    private val settingsRepository: SettingsRepository,
    private val powerManager: PowerManager,
    private val contactsInteractor: ContactsInteractor,
    private val permissionProvider: PermissionProvider,
    private val regionCodeProvider: CountryCodeProvider,
) : BaseViewModel<CallScreenState, CallScreenEvent, CallScreenSideEffect>(CallScreenState(CallState.NoCall)) {

    /**
     * Mirror of the audio route; it is set only by onAudioRouteChanged, not by the speaker button
     * handlers.
     */
    private var isSpeakerOn = false
    private var isMuted = false
    /**
     * Holds the value returned by CallManager.toggleHold and drives the Hold button's title, icon
     * and selection.
     */
    private var isOnHold = false
    /**
     * Set only when a call reaches STATE_ACTIVE; it gates the More button and the Hold button.
     */
    private var isMultiCall = false
    private var callContact = CallContact()
    private val buttonItems = ArrayList<CallButtonItems>()
    /**
     * Proximity wake lock that turns the screen off near the ear. It is not reference counted, so
     * one release frees it however many times it was acquired.
     */
    private val wakeLock by lazy { powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "com.milavio.dialer.pro:wake_lock").apply { setReferenceCounted(false) } }
    /**
     * Set once on disconnect; it ends the duration ticker and stops audio route callbacks from
     * touching the wake lock or the view.
     */
    private val isCallEnded = MutableStateFlow(false)
    /**
     * DTMF digits typed since the dialpad was opened, shown as digitsStack and cleared when the
     * dialpad closes.
     */
    private val dtmfBuffer = StringBuilder()

    /**
     * Reads the primary call's duration once a second until the call ends, then completes and
     * keeps its last text. It starts as "00:00", reads 0 when there is no primary call, and keeps
     * ticking for 5 seconds after the last collector leaves.
     */
    val durationText: StateFlow<String> = tickerFlow(1000L)
        .takeWhile { !isCallEnded.value }
        .map { (CallManager.getPrimaryCall()?.getCallDuration() ?: 0).getFormattedDuration() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "00:00")

    /** The lookup of the primary call's contact; a new primary call cancels it. */
    private var contactLookup: Job? = null

    /**
     * Every callback re-reads the state from CallManager in updateCallState, so the Call passed to
     * onPrimaryCallChanged is not used. A new primary call (a second one ringing, or the one left
     * when the other ends) gets its own contact: the default CallContact until its lookup is done.
     */
    private val callManagerListener = object : CallManagerListener {
        override fun onStateChanged() = updateCallState()
        override fun onAudioStateChanged(audioState: AudioRoute) = onAudioRouteChanged(audioState)
        override fun onPrimaryCallChanged(call: Call) {
            contactLookup?.cancel()
            callContact = CallContact()
            updateCallState()
            lookUpContact()
        }
    }

    init {
        // Prefetch runs without being awaited, alongside the contact lookup below.
        viewModelScope.launch(Dispatchers.IO) {
            contactsInteractor.prefetchContacts()
        }

        // Audio mode stays in-call until onCallDisconnected or onCleared sets it back to
        // MODE_NORMAL.
        audioManager.mode = AudioManager.MODE_IN_CALL
        // Removed again in both onCallDisconnected and onCleared.
        CallManager.addListener(callManagerListener)
        lookUpContact()
    }

    /**
     * Stores the job so a new primary call can cancel it. Both lookups run on the main thread,
     * apart from the server request.
     */
    private fun lookUpContact() {
        contactLookup = viewModelScope.launch(Dispatchers.Main) {
            val number = CallManager.getPrimaryCall().getPhoneNumber()
            
            // Without contacts permission or without a number, the contact is built from a null
            // ContactModel and only the number, which may itself be null.
            callContact = if (permissionProvider.hasContactsPermissions() && number != null) {
                val contact = contactsInteractor.getContactByNumber(number)
                contact.getCallContact(number)
            } else {
                (null as ContactModel?).getCallContact(number)
            }

            // showOutgoingCall does nothing once an Outgoing state exists, so refreshViewState is
            // what copies the new contact into an existing Outgoing or Incoming state.
            updateCallState()
            refreshViewState()

            // The caller ID server is asked only about numbers that did not match a local contact.
            if (!callContact.isContact) {
                val phone = number ?: return@launch
                // Back on the main thread, where a lookup cancelled meanwhile stops before it
                // replaces the contact.
                val result = withContext(Dispatchers.IO) { callerIdInteractor.getCallerByPhone(phone) }
                // With no result, or a number unknown to the server, the local contact built above
                // stays in place.
                if (result != null && result.isExistOnServer) {
                    callContact = CallContact(
                        result.name ?: "",
                        "",
                        result.phone,
                        "",
                        result.isSpam
                    )
                    refreshViewState()
                    settingsRepository.dismissCallerIDPopup()
                }
            }
        }
    }

    /**
     * Builds the Outgoing state only once. Later DIALING or ACTIVE callbacks go through
     * refreshViewState, which keeps dialpad, More and add-call visibility.
     */
    private fun showOutgoingCall() {
        if (getOutgoingCallState() == null) {
            updateViewState(
                viewState.value.copy(
                    callState = CallState.Outgoing(
                        callContact = callContact,
                        isOnHold = isOnHold,
                        duration = durationText,
                        buttons = createCallButtons(),
                        moreButtons = createHoldButtons()
                    )
                )
            )
        }
    }

    /**
     * Unlike the outgoing case, this replaces the state on every RINGING callback, with the
     * contact known at that moment.
     */
    private fun showIncomingCall() {
        updateViewState(
            viewState.value.copy(
                callState = CallState.Incoming(
                    callContact = callContact,
                )
            )
        )
    }

    /**
     * The listener is removed first so no further callback rebuilds the state. isCallEnded is set
     * before the Disconnected state so the ticker stops and later audio callbacks are ignored.
     */
    private fun onCallDisconnected() {
        CallManager.removeListener(callManagerListener)
        releaseWakeLock()
        isCallEnded.value = true

        try {
            // An exception from changing the audio mode is swallowed so the screen still reaches
            // Disconnected and the side effect is still sent.
            audioManager.mode = AudioManager.MODE_NORMAL
        } catch (_: Exception) { }

        updateViewState(
            viewState.value.copy(
                callState = CallState.Disconnected
            )
        )

        sendSideEffect(CallScreenSideEffect.CallIsEnded)
    }

    override fun onCleared() {
        CallManager.removeListener(callManagerListener)
        releaseWakeLock()
        // After a disconnect the mode was already restored in onCallDisconnected; this covers a
        // screen cleared while the call is still on.
        if (isCallEnded.value.not()) {
            try {
                audioManager.mode = AudioManager.MODE_NORMAL
            } catch (_: Exception) { }
        }
        super.onCleared()
    }

    override fun processEvent(event: CallScreenEvent) {
        when (event) {
            is CallScreenEvent.OnMute -> {

            }

            is CallScreenEvent.OnAddCall -> {
            }

            is CallScreenEvent.OnPlayDtmfTone -> {
                // Only the key-down event is handled; the stop event returns without sending
                // anything.
                if (event.stop) return
                dtmfBuffer.append(event.digit)
                viewModelScope.launch { refreshViewState() }
                // Only the first character of the digit string is sent; an empty string would make
                // first() throw.
                CallManager.keypad(event.digit.toCharArray().first())
            }

            is CallScreenEvent.OnAcceptCall -> {
                CallManager.accept()
            }

            is CallScreenEvent.OnDeclineCall -> {
                CallManager.reject()
            }

            is CallScreenEvent.OnEndCall -> {
                // Ending an active call uses the same CallManager.reject as declining a ringing
                // one.
                CallManager.reject()
            }

            is CallScreenEvent.OnSendMessage -> {
                val number = CallManager.getPrimaryCall().getPhoneNumber()
                // Sends an empty number when the primary call has none.
                sendSideEffect(CallScreenSideEffect.SmsMessage(number ?: ""))
            }

            is CallScreenEvent.OnCallButtonClick -> {
                when (event.button) {
                    is CallButtonItems.CloseMore -> {
                        updateMoreVisibility(false)
                    }

                    is CallButtonItems.CloseAddCall -> {
                        updateAddCallState(false)
                    }

                    is CallButtonItems.CloseDialpad -> {
                        updateDialpadVisibility(false)
                    }

                    is CallButtonItems.Dialpad -> {
                        // Toggles by inverting the selection the button was built with, which
                        // createCallButtons takes from the current dialpad visibility.
                        updateDialpadVisibility((event.button as CallButtonItems.Dialpad).selected.not())
                    }

                    is CallButtonItems.Hold -> {
                        toggleHold()
                    }

                    is CallButtonItems.More -> {
                        updateMoreVisibility((event.button as CallButtonItems.More).selected.not())
                    }

                    is CallButtonItems.Loudspeaker -> {
                        // Loudspeaker is the button shown while the speaker is on, so clicking it
                        // turns the speaker off. isSpeakerOn changes only when the audio route
                        // callback arrives.
                        CallManager.speakerCall(false)
                    }

                    is CallButtonItems.LoudspeakerOff -> {
                        CallManager.speakerCall(true)
                    }

                    is CallButtonItems.Microphone -> {
                        // Both microphone buttons toggle, because createCallButtons shows exactly
                        // one of them for the current mute state.
                        toggleMute()
                    }

                    is CallButtonItems.MicrophoneOff -> {
                        toggleMute()
                    }

                    is CallButtonItems.AddCall -> {
                        updateAddCallState(true)
                    }

                    is CallButtonItems.MergeCalls -> {
                        println("ACTION : CallButtonItems.MergeCalls")
                    }

                    is CallButtonItems.SwitchCalls -> {
                        println("ACTION : CallButtonItems.SwitchCalls")
                    }
                }

                // Buttons that carry a description string also show it as a toast.
                event.button.descriptionId?.let {
                    sendSideEffect(CallScreenSideEffect.Toast(null, it))
                }

                // Rebuilds buttons after every click so mute and hold labels match the flags just
                // changed.
                refreshViewState()
            }
        }
    }

    /**
     * Updates only Outgoing and Incoming states; NoCall and Disconnected are left as they are.
     * Incoming takes only the contact.
     */
    internal fun refreshViewState() {
        getOutgoingCallState()?.let { outgoingCallState ->
            updateViewState(
                viewState.value.copy(
                    callState = outgoingCallState.copyWithUpdate(
                        callContact = callContact,
                        buttons = createCallButtons(),
                        moreButtons = createHoldButtons(),
                        isOnHold = isOnHold,
                        digitsStack = dtmfBuffer.toString()
                    )
                )
            )
            return
        }

        getIncomingCallState()?.let { incomingCallState ->
            updateViewState(
                viewState.value.copy(
                    callState = incomingCallState.copy(
                        callContact = callContact
                    )
                )
            )
            return
        }
    }

    private fun updateAddCallState(visible: Boolean) {
        getOutgoingCallState()?.let { outgoingCallState ->
            updateViewState(
                viewState.value.copy(
                    callState = outgoingCallState.copyWithUpdate(
                        isAddCallVisible = visible
                    )
                )
            )
        }
    }

    private fun updateMoreVisibility(visible: Boolean) {
        getOutgoingCallState()?.let { outgoingCallState ->
            updateViewState(
                viewState.value.copy(
                    callState = outgoingCallState.copyWithUpdate(
                        isMoreVisible = visible
                    )
                )
            )
        }
    }

    /**
     * Closing clears the buffer before the copy, so the shown digits become empty. Reopening
     * starts from an empty string.
     */
    private fun updateDialpadVisibility(visible: Boolean) {
        if (visible.not()) {
            dtmfBuffer.clear()
        }

        getOutgoingCallState()?.let { outgoingCallState ->
            updateViewState(
                viewState.value.copy(
                    callState = outgoingCallState.copyWithUpdate(
                        isDialpadVisible = visible,
                        digitsStack = dtmfBuffer.toString()
                    )
                )
            )
        }
    }

    /**
     * Null unless the screen is in the Outgoing state, which makes every visibility update a no-op
     * before a call is dialed or answered.
     */
    private fun getOutgoingCallState() = viewState.value.callState as? CallState.Outgoing

    private fun getIncomingCallState() = viewState.value.callState as? CallState.Incoming

    /**
     * Order is microphone, speaker, dialpad, then More only for a multi-call. Example: muted,
     * earpiece, no active call seen yet gives [MicrophoneOff, LoudspeakerOff, Dialpad].
     */
    private fun createCallButtons(): MutableList<CallButtonItems> {
        return mutableListOf<CallButtonItems>().apply {
            add(if (!isMuted) CallButtonItems.Microphone() else CallButtonItems.MicrophoneOff())
            add(if (isSpeakerOn) CallButtonItems.Loudspeaker() else CallButtonItems.LoudspeakerOff())
            add(
                CallButtonItems.Dialpad(
                    selected = getOutgoingCallState()?.isDialpadVisible ?: false
                )
            )

            if (isMultiCall) {
                add(
                    CallButtonItems.More(
                        selected = getOutgoingCallState()?.isMoreVisible ?: false
                    )
                )
            }
        }
    }

    private fun createHoldButtons(): List<CallButtonItems> {
        // Single calls have no Hold button, so the extra row stays empty.
        if (!isMultiCall) return emptyList()

        return mutableListOf<CallButtonItems>().apply {
            add(
                CallButtonItems.Hold(
                    titleId = if (isOnHold) R.string.CoreResStringsOnHoldOff else R.string.CoreResStringsOnHold,
                    selected = isOnHold,
                    iconId = if (isOnHold) R.drawable.ic_pause_outlined else R.drawable.ic_pause,
                )
            )
        }
    }

    /**
     * Flips the local flag, applies it to the system microphone and to the in-call service when
     * one is bound. The next audio route callback re-reads the flag from AudioManager.
     */
    private fun toggleMute() {
        isMuted = !isMuted
        audioManager.isMicrophoneMute = isMuted

        CallManager.inCallService?.setMuted(isMuted)
    }

    private fun toggleHold() {
        // Takes the hold state CallManager reports back instead of flipping the flag locally.
        isOnHold = CallManager.toggleHold()
    }

    private fun doNothing() {

    }

    private fun onCallStateChanged(call: Call) {
        when (call.getStateCompat()) {
            Call.STATE_DIALING,
            Call.STATE_CONNECTING -> {
                showOutgoingCall()
            }

            Call.STATE_RINGING -> {
                showIncomingCall()
            }

            Call.STATE_ACTIVE -> {
                // Reaching ACTIVE marks the call as multi-call and uses the same Outgoing screen
                // as a dialed call.
                isMultiCall = true
                showOutgoingCall()
            }

            Call.STATE_SELECT_PHONE_ACCOUNT -> {
                doNothing()
            }

            Call.STATE_DISCONNECTED -> {
                onCallDisconnected()
            }

            else -> {

            }
        }
    }

    /**
     * With two calls, only the active one decides the screen. The audio route is synced after
     * every state change, not only on audio callbacks.
     */
    private fun updateCallState() {
        when (val callState = CallManager.getPhoneState()) {
            PhoneState.NoCall -> { }

            is PhoneState.SingleCall -> {
                onCallStateChanged(callState.call)
            }

            is PhoneState.TwoCalls -> {
                onCallStateChanged(callState.active)
            }
        }

        onAudioRouteChanged(CallManager.getCallAudioRoute())
    }

    private fun onAudioRouteChanged(audioRoute: AudioRoute?) {
        // With no known route, nothing changes, including the mute flag.
        if (audioRoute == null) return

        isMuted = audioManager.isMicrophoneMute
        isSpeakerOn = audioRoute == AudioRoute.SPEAKER

        // With the speaker on, the proximity lock is released so the screen stays usable; on any
        // other route it is acquired so the screen turns off near the ear.
        if (isCallEnded.value.not()) {
            if (isSpeakerOn) {
                releaseWakeLock()
            } else {
                acquireWakeLock()
            }

            refreshViewState()
        }
    }

    /**
     * Renamed on the JVM so it does not clash with the getter generated for the delegated wakeLock
     * property.
     */
    @JvmName("wakeLockOf")
    private fun getWakeLock() = wakeLock

    private fun acquireWakeLock() {
        if (!getWakeLock().isHeld) {
            // The 10-minute timeout lets the lock lapse if it is never released.
            getWakeLock().acquire(10 * 60 * 1000L /*10 minutes*/)
        }
    }

    /**
     * Checking isHeld first keeps release from being called on a lock that is not held.
     */
    private fun releaseWakeLock() {
        if (getWakeLock().isHeld) {
            getWakeLock().release()
        }
    }
}

/**
 * Emits once right away and then once every periodMs. The loop ends when the collecting coroutine
 * is cancelled, and delay also stops there on cancellation.
 */
fun tickerFlow(periodMs: Long): Flow<Unit> = flow {
    while (currentCoroutineContext().isActive) {
        emit(Unit)
        delay(periodMs)
    }
}
