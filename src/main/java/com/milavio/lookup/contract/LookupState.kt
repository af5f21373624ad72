/*
 * Holds the lookup screen's state as a screen part and a dialog part, with a helper that changes
 * any chosen fields in one new copy.
 */
package com.milavio.lookup.contract

import com.milavio.lookup.data.DetectedContact

data class LookupState(
	val screenState: LookupScreenState = LookupScreenState(),
	val dialogState: LookupDialogState = LookupDialogState.None
)

/**
 * A null argument keeps the current value, so copyWithUpdate(isSearching = true) changes only that
 * flag. Null can never clear a field, and screen fields not listed here are kept as they are.
 */
fun LookupState.copyWithUpdate(
	phoneNumber: String? = null,
	isBlocked: Boolean? = null,
	isValid: Boolean? = null,
	isSearching: Boolean? = null,
	contactsDetected: List<DetectedContact>? = null,
	lookupResults: List<DetectedContact>? = null,
	dialogState: LookupDialogState? = null
) =
	copy(
		screenState = screenState.copy(
			isBlocked = isBlocked ?: this.screenState.isBlocked,
			isValid = isValid ?: this.screenState.isValid,
			isSearching = isSearching ?: this.screenState.isSearching,
			phoneNumber = phoneNumber ?: this.screenState.phoneNumber,
			lookupResults = lookupResults ?: this.screenState.lookupResults,
			contactsDetected = contactsDetected ?: this.screenState.contactsDetected
		),
		dialogState = dialogState ?: this.dialogState
	)
