/*
 * Screen states for the call summary: Loading, or CallSummary with caller details and menu items.
 */
package com.milavio.caller_id_popup.call_summary.contract

import com.milavio.caller_id_popup.call_summary.menuitem.SummaryItem

sealed interface CallSummaryScreenState {
    data object Loading : CallSummaryScreenState

    /**
     * Only name, phoneNumber and appName are required; isSpam defaults to false and menuItems to
     * empty.
     */
    data class CallSummary(
        val isSpam: Boolean = false,
        val name: String,
        val phoneNumber: String,
        val menuItems: List<SummaryItem> = listOf(),
        val appName: String,
    ) : CallSummaryScreenState
}
