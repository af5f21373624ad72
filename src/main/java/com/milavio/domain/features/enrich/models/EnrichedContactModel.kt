/*
 * Enriched contact data; emails, company and jobTitle are nullable, and photoUri defaults to null
 * when omitted.
 */
package com.milavio.domain.features.enrich.models

data class EnrichedContactModel(
    val id: Int,
    val displayName: String,
    val phone: String,
    val emails: List<String>?,
    val company: String?,
    val jobTitle: String?,
    val photoUri: String? = null,
)
