/*
 * Events the call summary screen can send; the summary-mode event carries the caller's details,
 * and the item-click event carries the chosen SummaryItem.
 */
package com.milavio.caller_id_popup.call_summary.contract

import com.milavio.caller_id_popup.call_summary.menuitem.SummaryItem

sealed interface CallSummaryEvent {
    data object OnSetRateMode : CallSummaryEvent

    data object OnShowLog : CallSummaryEvent

    /**
     * callWasAccepted is false unless the sender passes it.
     */
    data class OnSetSummaryMode(
        val name: String,
        val phoneNumber: String,
        val isSpam: Boolean,
        val callWasAccepted: Boolean = false,
    ) : CallSummaryEvent

    data class OnSummaryItemClick(val item: SummaryItem) : CallSummaryEvent
}
