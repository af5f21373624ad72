/*
 * Lists which dialog is shown, with None meaning no dialog.
 */
package com.milavio.contact_details.contract

import com.milavio.domain.features.contacts.models.Phone

sealed interface ContactDetailsDialogState {
    data object None : ContactDetailsDialogState
    /**
     * Holds the phones offered for choice and the id of the contact they belong to.
     */
    data class NumberChoosing(
        val numbers: List<Phone>,
        val contactId: Long
    ) : ContactDetailsDialogState
    data object ConfirmLogDeletion : ContactDetailsDialogState
    data object ConfirmDeletion : ContactDetailsDialogState
}
