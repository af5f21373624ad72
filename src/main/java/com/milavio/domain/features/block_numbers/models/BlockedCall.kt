/*
 * Holds one blocked call: the number, an optional matched contact, spam and anonymous flags, and a
 * date that defaults to creation time.
 */
package com.milavio.domain.features.block_numbers.models

import com.milavio.domain.features.contacts.models.ContactModel

data class BlockedCall(
    val id: Long = -1L,
    val phone: String,
    val contact: ContactModel? = null,
    val isSpam: Boolean = false,
    val isAnonymous: Boolean = false,
    val date: Long =System.currentTimeMillis()
) {
    /**
     * Omits the date and fills it with the current time.
     */
    constructor(id: Long = -1L, phone: String, contact: ContactModel? = null, isSpam: Boolean = false, isAnonymous: Boolean = false) : this(id, phone, contact, isSpam, isAnonymous, System.currentTimeMillis())
}
