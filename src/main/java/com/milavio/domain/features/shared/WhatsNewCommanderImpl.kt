package com.milavio.domain.features.shared

import android.content.Context
import com.milavio.domain.features.shared.models.WhatsNewInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class WhatsNewCommanderImpl(
    private val context: Context
) : WhatsNewCommander {

    /**
     * whatsNewSheet state.
     * Holds the information that determine the state of whatsNewSheet.
     * To control the whatsNewSheet, modify the state via commander.
     */
    private val mutableWhatsNewState: MutableStateFlow<WhatsNewInfo?> = MutableStateFlow(null)
    /**
     * Read-only view of the same flow, so only this class can change the state.
     */
    private val whatsNewState: StateFlow<WhatsNewInfo?> = mutableWhatsNewState

    override fun dismissSheet() {
        // Null is the dismissed state; requestSheet sets a non-null value again.
        mutableWhatsNewState.value = null
    }

    override val whatsNewStateFlow: StateFlow<WhatsNewInfo?>
        get() = whatsNewState

    override fun requestSheet(cameFrom: String?) {
        // StateFlow drops a value equal to the current one, so repeating a request with the same
        // cameFrom emits nothing.
        mutableWhatsNewState.value = WhatsNewInfo(cameFrom = cameFrom)
    }
}
