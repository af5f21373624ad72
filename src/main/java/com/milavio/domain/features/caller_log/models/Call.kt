/*
 * Defines one call-log entry for kotlinx.serialization; every field defaults to null, so JSON with
 * missing keys still decodes.
 */
package com.milavio.domain.features.caller_log.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only in_contacts uses a JSON key that differs from its property name.
 */
@Serializable
data class Call(
    val spam: Int? = null,
    val id: Int? = null,
    @SerialName("in_contacts")
    val inContacts: Boolean? = null,
    val number: String? = null,
    val type: Int? = null,
    val date: String? = null
)
