/*
 * Joins the more-details screen data and dialog state into one immutable value, with a helper that
 * makes a new copy with only the chosen fields changed.
 */
package com.milavio.lookup.contract.more

import com.milavio.lookup.data.DetectedContact

data class MoreDetailsState(
	val screenState: MoreDetailsScreenState = MoreDetailsScreenState(),
	val dialogState: MoreDetailsDialogState = MoreDetailsDialogState.None,
)

/**
 * Each argument left null keeps its current value. For example, copyWithUpdate(contactsDetected =
 * list, isLoadingContacts = false) swaps in the list and stops loading, and keeps the phone number
 * and dialog.
 */
fun MoreDetailsState.copyWithUpdate(
	phoneNumber: String? = null,
	isLoadingContacts: Boolean? = null,
	contactsDetected: List<DetectedContact>? = null,
	dialogState: MoreDetailsDialogState? = null
) =
	copy(
		screenState =
			screenState.copy(
				phoneNumber = phoneNumber ?: screenState.phoneNumber,
				contactsDetected = contactsDetected ?: screenState.contactsDetected,
				isLoadingContacts = isLoadingContacts ?: screenState.isLoadingContacts
			),
		dialogState = dialogState ?: this.dialogState
	)
