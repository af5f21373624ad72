/*
 * Describes a contact found for a lookup, keeping the original query next to the contact's phone
 * and region.
 */
package com.milavio.lookup.data

import com.milavio.utils.areNumbersTheSame

data class DetectedContact(
    val query: String? = null,
    val contactId: Long,
    val name: String,
    val phone: String,
    val photoUri: String? = null,
    val regionCode: String,
) {

    fun isExactMatch(): Boolean {
        // A null query yields false; otherwise areNumbersTheSame compares query and phone using
        // regionCode.
        return query
            ?.let {
                areNumbersTheSame(
                    it,
                    phone,
                    regionCode,
                )
            } ?: false
    }

}
