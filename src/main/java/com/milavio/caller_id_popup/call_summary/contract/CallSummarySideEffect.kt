/*
 * One-off effects: closing the summary, or one carrying an Intent for showing recents.
 */
package com.milavio.caller_id_popup.call_summary.contract

import android.content.Intent

sealed interface CallSummarySideEffect {
    data object CloseSummary : CallSummarySideEffect

    data class ShowRecent(val intent: Intent) : CallSummarySideEffect
}
