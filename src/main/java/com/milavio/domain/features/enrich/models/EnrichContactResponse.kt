/*
 * Response carrying the id, number, success flag and enriched data; every field is nullable, so
 * readers must null-check each one.
 */
package com.milavio.domain.features.enrich.models

import kotlinx.serialization.Serializable

@Serializable
data class EnrichContactResponse(
    val id: String?,
    val number: String?,
    val success: Boolean?,
    val enriched: EnrichedDataResponse?
)
