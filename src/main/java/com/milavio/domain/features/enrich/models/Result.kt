/*
 * Decodes one page of contacts with kotlinx.serialization; page_size and last_id fill pageSize and
 * lastId, and every field accepts JSON null.
 */
package com.milavio.domain.features.enrich.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Result(
    val contacts: List<EnrichContactResponse>?,
    @SerialName("page_size") val pageSize: Int?,
    @SerialName("last_id") val lastId: String?,
)
