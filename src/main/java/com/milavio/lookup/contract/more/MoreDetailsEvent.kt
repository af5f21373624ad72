/*
 * Events from the more-details screen: leaving it, or giving a new phone number.
 */
package com.milavio.lookup.contract.more

sealed interface MoreDetailsEvent {
	data object OnExitScreen : MoreDetailsEvent

	data class OnUpdatePhone(val phoneNumber: String) : MoreDetailsEvent
}
