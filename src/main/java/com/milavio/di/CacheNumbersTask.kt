/*
 * Indexes contacts by normalized phone number into the caller's map, so a number shared by several
 * contacts maps to all of them.
 */
package com.milavio.di

import com.milavio.domain.features.contacts.models.ContactModel
import com.milavio.utils.normalizePhoneNumberSimpler

internal class CacheNumbersTask(
    private val contacts: Set<ContactModel>,
    private val defaultRegion: String,
    private val result: HashMap<String, MutableSet<ContactModel>>
) {
    fun invoke() {
        for (contact in contacts) {
            for (phone in contact.phones) {
                val normalized = normalizePhoneNumberSimpler(phone, defaultRegion, "cacheNumbers")
                // Numbers that normalize to blank are skipped rather than stored as a key.
                if (normalized.isBlank()) continue
                result.getOrPut(normalized) { mutableSetOf() }.add(contact)
            }
        }
    }
}
