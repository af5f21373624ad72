/*
 * Pairs contact details with a hidden flag, false unless set.
 */
package com.milavio.favorite.contract.favorites

import com.milavio.domain.features.contacts.models.ContactDetails

data class ContactDetailsWrapper(
    val hidden: Boolean = false,
    val contact: ContactDetails
)
