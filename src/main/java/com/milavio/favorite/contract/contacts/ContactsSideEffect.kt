/*
 * Lists the actions the contacts screen can emit: adding a contact, starting enrichment, selecting
 * or deselecting, choosing a contact and opening its details.
 */
package com.milavio.favorite.contract.contacts

import com.milavio.domain.features.contacts.models.Phone

sealed interface ContactsSideEffect {
   data object AddNewContact : ContactsSideEffect
   data object StartEnrichment : ContactsSideEffect
   data class SelectContact(val id: Long) : ContactsSideEffect
   data class DeselectContact(val id: Long) : ContactsSideEffect
   /**
    * Both phone fields default to null, so a choice may carry one number, a list, or neither.
    */
   data class ChooseContact(
      val id: Long,
      val phone: String? = null,
      val phones: List<Phone>? = null
   ) : ContactsSideEffect

   data class OpenDetails(val id: Long) : ContactsSideEffect
}
