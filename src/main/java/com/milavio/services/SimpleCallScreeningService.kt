/*
 * Decides for each incoming call whether to block it, using the block-list, caller-id and
 * preference interactors. The screening callback launches a coroutine on a scope owned by the
 * service, records why a call was blocked, and then answers the system with one response built
 * from a single block decision. Calls with hidden numbers are handled by the anonymous-call
 * preference instead.
 */
package com.milavio.services

import android.telecom.Call
import android.telecom.CallScreeningService
import com.milavio.domain.features.block_numbers.BlockNumberInteractor
import com.milavio.domain.features.block_numbers.BlockedCallInteractor
import com.milavio.domain.features.caller_id.CallerIdInteractor
import com.milavio.domain.features.preferences.PreferencesInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope

class SimpleCallScreeningService : CallScreeningService() {

    /**
     * The SupervisorJob keeps one failed screening coroutine from cancelling the others, and
     * onDestroy cancels it to stop pending work.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job + Dispatchers.Default)

    private val blockNumberInteractor by lazy { getKoinScope().get<BlockNumberInteractor>() }
    private val blockedCallInteractor by lazy { getKoinScope().get<BlockedCallInteractor>() }
    private val callerIdInteractor by lazy { getKoinScope().get<CallerIdInteractor>() }
    private val preferencesInteractor by lazy { getKoinScope().get<PreferencesInteractor>() }

    /**
     * A blocked call is disallowed, rejected, and left out of both the call log and notifications.
     * An allowed call gets all four flags set to false.
     */
    private fun respondWithDecision(callDetails: Call.Details, isBlocked: Boolean) {
        respondToCall(
            callDetails,
            CallScreeningService.CallResponse.Builder()
                .setDisallowCall(isBlocked)
                .setRejectCall(isBlocked)
                .setSkipCallLog(isBlocked)
                .setSkipNotification(isBlocked)
                .build(),
        )
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    // Logic for Screening Calls
    override fun onScreenCall(callDetails: Call.Details) {
        (callDetails.numberOrNull(this))?.let { phoneNumber ->
            scope.launch {
                var isBlocked = blockNumberInteractor.isNumberBlocked(phoneNumber)
                if (isBlocked) {
                    blockedCallInteractor.addBlockedNumber(phoneNumber)
                }

                // The spam lookup runs only when the number is not already blocked and spam
                // blocking is enabled, so a user-blocked number is never also recorded as spam.
                if (!isBlocked && preferencesInteractor.getSpamBlocked()) {
                    val callerId = callerIdInteractor.getCallerByPhone(phoneNumber)
                    // A null caller counts as not spam, and isSpam is considered only when the
                    // server-existence flag is true.
                    val isSpam = callerId?.isExistOnServer == true && callerId.isSpam
                    if (isSpam) {
                        isBlocked = true
                        blockedCallInteractor.addSpamNumber(phoneNumber)
                    }
                }

                respondWithDecision(callDetails, isBlocked)
            }
        } ?: run { // number is hidden
            if (preferencesInteractor.getAnonymousCallBlocked()) {
                scope.launch {
                    blockedCallInteractor.addAnonymousNumber("")
                    respondWithDecision(callDetails, true)
                }
            } else {
                // With the preference off, the hidden-number call is allowed at once, without
                // launching a coroutine.
                respondWithDecision(callDetails, false)
            }
        }
    }
}
