/*
 * Screen data for more details; it starts with no number, no contacts, and loading set to true.
 */
package com.milavio.lookup.contract.more

import com.milavio.lookup.data.DetectedContact

data class MoreDetailsScreenState(
	val phoneNumber: String = "",
	val contactsDetected: List<DetectedContact> = listOf(),
	val isLoadingContacts: Boolean = true,
)
