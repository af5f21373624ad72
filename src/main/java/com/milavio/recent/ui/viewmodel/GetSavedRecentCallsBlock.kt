/*
 * Switches the view model to normal mode with the call filter reset to ALL.
 */
package com.milavio.recent.ui.viewmodel

import com.milavio.recent.contract.RecentScreenState

internal suspend fun RecentViewModel.getSavedRecentCallsBlock() {

    setNormalMode(
        filter = RecentScreenState.CallFilter.ALL,
    )

}
