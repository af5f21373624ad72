/*
 * Lists the actions the add-blocked sheet receives: blocking or unblocking a number or contact,
 * switching between number and contact modes, and updating the typed number.
 */
package com.milavio.protect.contract.add_blocked_sheet

sealed interface AddBlockedSheetEvent {
    data object OnUnblockNumber : AddBlockedSheetEvent
    data object OnBlockNumber : AddBlockedSheetEvent
    data object OnContactMode : AddBlockedSheetEvent

    /**
     * The defaults open number mode with an empty, unblocked number.
     */
    data class OnNumbersMode(
        val phoneNumber: String = "",
        val isBlocked: Boolean = false
    ) : AddBlockedSheetEvent

    data class OnUpdateNumber(
        val phoneNumber: String
    ) : AddBlockedSheetEvent

    data class OnUnblockContact(val contactId: Long) : AddBlockedSheetEvent

    data class OnBlockContact(val contactId: Long) : AddBlockedSheetEvent

}
