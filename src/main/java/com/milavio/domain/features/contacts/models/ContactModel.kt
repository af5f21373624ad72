/*
 * Holds one contact's details; most detail lists are nullable with a null default, so a list that
 * was never set is distinct from an empty one.
 */
package com.milavio.domain.features.contacts.models

/**
 * contactId defaults to -1 when not given, and phones, labeledPhones, emails and organization are
 * var, so they can be swapped after construction.
 */
data class ContactModel(
    val id: Int,
    val contactId: Int = -1,
    val name: String,
    val photoUri: String? = null,
    val thumbnailUri: String? = null,
    var phones: MutableList<String>,
    var labeledPhones: MutableList<Phone>? = null,
    val isFavourite: Boolean,
    var emails: MutableList<Email>? = null,
    var organization: Organization? = null,
    val events: MutableList<EventInfo>? = null,
    val websites: MutableList<Website>? = null,
    val instantMessengers: MutableList<InstantMessenger>? = null
)
