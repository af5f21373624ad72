package com.milavio.protect.contract.add_blocked_sheet

/**
 * Enumerates what the add-blocked sheet can show: Loading, MessingContactPermissions, a
 * NumbersMode holding one number and its details, or ContactsMode.
 */
sealed interface SheetMode {
    data object Loading : SheetMode
    data object MessingContactPermissions : SheetMode
    data class NumbersMode(
        val phoneNumber: String,
        val isBlocked: Boolean = false,
        val contactName: String? = null,
        val contactsModeAvailable: Boolean = true
    ) : SheetMode
    data object ContactsMode : SheetMode
}
