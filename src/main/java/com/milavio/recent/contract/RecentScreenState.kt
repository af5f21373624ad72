/*
 * Gives the top-level screen states; only RecentContent carries data, combining call filter,
 * purpose and mode, which default to all calls, the recents purpose and normal mode.
 */
package com.milavio.recent.contract

import androidx.annotation.StringRes
import com.milavio.recent.R

sealed interface RecentScreenState {
    data object Loading : RecentScreenState
    data object NoRecent : RecentScreenState
    data object PermissionRequired : RecentScreenState
    data class RecentContent(
        val filter: CallFilter = CallFilter.ALL,
        val purpose: RecentPurpose = RecentPurpose.Recent,
        val mode: RecentMode = RecentMode.NormalMode()
    ) : RecentScreenState

    enum class CallFilter {
        ALL, MISSED, CONTACT, SIMPLER, SPAM;

        /**
         * Maps each filter to a string resource id; the exhaustive when forces a label for any new
         * constant.
         */
        @get:StringRes
        val label: Int
            get() = when (this) {
                ALL -> R.string.CoreResStringsAllCalls
                MISSED -> R.string.CoreResStringsMissedCalls
                CONTACT -> R.string.CoreResStringsContactCalls
                SIMPLER -> R.string.CoreResStringsIdentifiedCalls
                SPAM -> R.string.CoreResStringsSpamCalls
            }
    }
}
