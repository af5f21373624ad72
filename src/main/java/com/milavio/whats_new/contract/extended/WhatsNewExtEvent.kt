/*
 * Two events for the extended what's-new flow: finish and set theme.
 */
package com.milavio.whats_new.contract.extended

sealed interface WhatsNewExtEvent {
    data object OnFinish : WhatsNewExtEvent
    data object OnSetTheme : WhatsNewExtEvent
}
