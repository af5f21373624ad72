/*
 * Sorts a call log type code into one of four directions, each tied to a string resource for its
 * label.
 */
package com.milavio.domain.features.call_log.models

import android.provider.CallLog
import com.milavio.domain.R

enum class CallDirectionIcon {
    INCOMING, OUTGOING, BLOCKED, MISSED;
    /**
     * Computed on each read, and the when covers all four constants, so a new constant needs its
     * own branch.
     */
    val title: Int
        get() = when(this) {
          INCOMING -> R.string.CoreResStringsCallDirectionIncoming
          OUTGOING -> R.string.CoreResStringsCallDirectionOutgoing
          BLOCKED -> R.string.CoreResStringsCallDirectionBlocked
          MISSED -> R.string.CoreResStringsCallDirectionMissed
        }
    companion object{
        /**
         * INCOMING_TYPE, OUTGOING_TYPE and BLOCKED_TYPE map directly; every other code, including
         * MISSED_TYPE, becomes MISSED.
         */
        fun initWith(code: Int): CallDirectionIcon {
            // For example, CallLog.Calls.REJECTED_TYPE or an unknown code such as 0 falls to else
            // and yields MISSED.
            return when(code) {
                CallLog.Calls.INCOMING_TYPE -> INCOMING
                CallLog.Calls.OUTGOING_TYPE -> OUTGOING
                CallLog.Calls.BLOCKED_TYPE -> BLOCKED
                else -> MISSED
            }
        }
    }
}
