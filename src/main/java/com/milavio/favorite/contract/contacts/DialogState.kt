/*
 * Lists the dialogs the contacts screen can show: none, a block dialog with a total and flag,
 * deletion with a total, or phone choice.
 */
package com.milavio.favorite.contract.contacts

import com.milavio.domain.features.contacts.models.Phone

sealed interface DialogState {
   data object None : DialogState

   data class BlockState(val total: Int, val block: Boolean) : DialogState

   data class DeletionState(val total: Int) : DialogState

   data class NumberChoosing(
      val numbers: List<Phone>,
      val contactId: Long
   ) : DialogState
}
