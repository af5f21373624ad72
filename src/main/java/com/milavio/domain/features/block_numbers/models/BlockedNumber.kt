/*
 * Holds one blocked number with an optional contact, spam flag, optional description and a date
 * that defaults to creation time.
 */
package com.milavio.domain.features.block_numbers.models

import com.milavio.domain.features.contacts.models.ContactModel

data class BlockedNumber(
    val phone: String,
    val contact: ContactModel? = null,
    val isSpam: Boolean = false,
    val description: String? = null,
    val date: Long = System.currentTimeMillis()
) {
    /**
     * Takes the description before the contact and requires isSpam.
     */
    constructor(phone: String, description: String?, contact: ContactModel? = null, isSpam: Boolean) : this(phone, contact, isSpam, description)
}
