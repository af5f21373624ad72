/*
 * Applies caller ID to the view model's currently unknown phone numbers.
 */
package com.milavio.recent.ui.viewmodel

internal suspend fun RecentViewModel.collectRecentCallsBlock() {

    applyCallerId(getUnknownPhoneNumbers())

}
