/*
 * Holds one enrichment record decoded by kotlinx.serialization; every field accepts JSON null, and
 * the JSON key job_title fills jobTitle.
 */
package com.milavio.domain.features.enrich.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnrichedDataResponse(
    val number: String?,
    val emails: List<String>?,
    val company: String?,
    @SerialName("job_title") val jobTitle: String?,
)
