/*
 * Lightweight contact keyed by a Long id, marked Serializable for Java serialization; thumbnailUri
 * may be null.
 */
package com.milavio.domain.features.contacts.models

import java.io.Serializable

data class FastContact(
    val contactId: Long,
    val displayName: String,
    val phones: List<String>,
    val thumbnailUri: String?
) : Serializable
