package com.milavio.domain.features.shared

import com.milavio.domain.features.shared.models.WhatsNewInfo
import kotlinx.coroutines.flow.StateFlow

interface WhatsNewCommander {
    /**
     * WhatsNew actions
     */
    fun requestSheet(cameFrom: String? = null)
    fun dismissSheet()

    /** State flow for the current state */
    val whatsNewStateFlow: StateFlow<WhatsNewInfo?>
}
