/*
 * Serializable route whose only argument is the phone number for lookup details.
 */
package com.milavio.lookup.navigation

import kotlinx.serialization.Serializable

@Serializable
data class LookupDetailsRoute(
    val phone: String,
)
