/*
 * Serializable call log details arguments: nullable contact id, nullable phone number, required
 * title.
 */
package com.milavio.contact_details.navigation

import kotlinx.serialization.Serializable

@Serializable
data class CallLogDetailsRoute(
    val contactId: Long?,
    val phoneNumber: String?,
    val title: String
)
