/*
 * Pairs one ImApp with its MIME types and custom protocol labels; accountTypes defaults to empty.
 */
package com.milavio.domain.features.contacts.models

data class ImSpec(
    val app: ImApp,
    val mimeTypes: List<String>,
    val customProtocolLabels: List<String>,
    val accountTypes: List<String> = emptyList()
)
