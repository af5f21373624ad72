/*
 * Holds the screen state, which starts as Loading unless given.
 */
package com.milavio.caller_id_popup.call_summary.contract

data class CallSummaryState(
    val screenState: CallSummaryScreenState = CallSummaryScreenState.Loading,
)
