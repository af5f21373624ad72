/*
 * Models which dialog is open: none, or choosing among one contact's phone numbers.
 */
package com.milavio.favorite.contract.favorites

import com.milavio.domain.features.contacts.models.Phone

sealed interface DialogState {
    data object None : DialogState
    data class NumberChoosing(val numbers: List<Phone>, val contactId: Long) :
        DialogState
}
