/*
 * Represents call state as a sealed hierarchy of no call, incoming, outgoing and disconnected; the
 * outgoing state carries hold, sheet, typed digits, button lists and a live duration flow.
 */
package com.milavio.dialer.contract

import com.milavio.dialer.models.CallContact
import kotlinx.coroutines.flow.StateFlow

sealed class CallState {
    object NoCall : CallState()
    data class Incoming(val callContact: CallContact) : CallState()
    data class Outgoing(
        val callContact: CallContact,
        val isOnHold: Boolean = false,
        val currentSheet: CurrentSheet = CurrentSheet.NONE,
        val isWaitingForAnswer: Boolean = false,
        val isAddCallVisible: Boolean = false,
        val digitsStack: String = "",
        val duration: StateFlow<String>,
        val buttons: List<CallButtonItems> = listOf(),
        val moreButtons: List<CallButtonItems> = listOf()
    ) : CallState()

    object Disconnected : CallState()
}

/**
 * Both visibility properties read the single currentSheet value, so the more sheet and dialpad are
 * never visible together.
 */
val CallState.Outgoing.isMoreVisible: Boolean
    get() = currentSheet == CurrentSheet.MORE
val CallState.Outgoing.isDialpadVisible: Boolean
    get() = currentSheet == CurrentSheet.DIALPAD
