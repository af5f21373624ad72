/*
 * Serializable route whose only argument is the phone number to look up.
 */
package com.milavio.lookup.navigation

import kotlinx.serialization.Serializable

@Serializable
data class LookupRoute(
    val phone: String,
)
