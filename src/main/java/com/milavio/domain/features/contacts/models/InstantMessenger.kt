/*
 * Pairs a messenger handle with its app; the field named spec holds an ImApp, not an ImSpec.
 */
package com.milavio.domain.features.contacts.models

data class InstantMessenger(
    val handle: String,
    val spec: ImApp
)
