/*
 * Immutable snapshot of the lookup screen; the defaults describe an idle, unblocked screen with no
 * number and no results.
 */
package com.milavio.lookup.contract

import com.milavio.lookup.data.DetectedContact

data class LookupScreenState(
    val isBlocked: Boolean = false,
    val isValid: Boolean = false,
    val isSearching: Boolean = false,
    val phoneNumber: String = "",
    val lookupResults: List<DetectedContact> = emptyList(),
    val contactsDetected: List<DetectedContact> = emptyList()
)
