package com.milavio.domain.features.call_log.models

import com.milavio.domain.R

enum class CallDirectionIcon {
    INCOMING, OUTGOING, BLOCKED, MISSED;
    /**
     * Each constant maps to one string resource id.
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
         * Codes 1, 2 and 6 map directly; every other code, including 3, becomes MISSED.
         */
        fun initWith(code: Int): CallDirectionIcon {
            return when(code) {
                1 -> INCOMING
                2 -> OUTGOING
                6 -> BLOCKED
                else -> MISSED
            }
        }
    }
}
