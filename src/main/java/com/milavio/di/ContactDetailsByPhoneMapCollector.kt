/*
 * Emits, for each upstream list, the first contact whose phones match the number in the given
 * region, or null.
 */
package com.milavio.di

import com.milavio.domain.features.contacts.models.ContactDetails
import com.milavio.utils.areNumbersTheSame

import kotlinx.coroutines.flow.FlowCollector

class ContactDetailsByPhoneMapCollector(
    private val downstream: FlowCollector<ContactDetails?>,
    private val number: String,
    private val region: String
) : FlowCollector<List<ContactDetails>> {
    override suspend fun emit(value: List<ContactDetails>) {
        // Numbers of four characters or fewer always give null, for example "1234".
        val result = if (number.length <= 4) null else {
            // The cheap substring test on the stripped phone runs first; areNumbersTheSame is only
            // called for contacts that pass it, and a null phone rejects the contact.
            value.firstOrNull {
                (it.phone ?: return@firstOrNull false)
                    .replace(Regex("[^\\d#*+,;]"), "")
                    .contains(number) && it.getPhones()
                    .any { phone -> areNumbersTheSame(phone, number, region) }
            }
        }
        downstream.emit(result)
    }
}
