/*
 * Request body pairing an id with a phone, sent under the JSON key "number".
 */
package com.milavio.domain.features.enrich.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnrichContactRequest(
    val id: String,
    @SerialName("number") val phone: String
)
