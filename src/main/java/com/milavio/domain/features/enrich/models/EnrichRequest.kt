/*
 * Serializable request body holding contacts and two country codes; SerialName sets JSON keys that
 * differ from the property names.
 */
package com.milavio.domain.features.enrich.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnrichRequest(
    val contacts: List<EnrichContactRequest>,
    @SerialName("address_book_country_code") val phoneLocalCountry: String,
    @SerialName("sim_country_code") val deviceLocalCountry: String,
)
