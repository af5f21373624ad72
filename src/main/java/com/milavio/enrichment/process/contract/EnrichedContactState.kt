/*
 * Contact data in which emails, company and job title may be null, and only isChecked can change
 * after construction.
 */
package com.milavio.enrichment.process.contract

data class EnrichedContactState(
    val id: Int,
    val name: String,
    val phone: String,
    val emails: List<String>?,
    val company: String?,
    val jobTitle: String?,
    var isChecked: Boolean
)
