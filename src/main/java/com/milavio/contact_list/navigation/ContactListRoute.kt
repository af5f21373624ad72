/*
 * Serializable singleton key that identifies the contact list navigation destination.
 */
package com.milavio.contact_list.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ContactListRoute
