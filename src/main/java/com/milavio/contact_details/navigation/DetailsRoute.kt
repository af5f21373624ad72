/*
 * Serializable details arguments: nullable contact id and nullable phone number, with no title.
 */
package com.milavio.contact_details.navigation

import kotlinx.serialization.Serializable

@Serializable
data class DetailsRoute(
    val contactId: Long?,
    val phoneNumber: String?,
)
