/*
 * A serializable singleton that acts as the type-safe key for the notifications destination.
 */
package com.milavio.notifications.navigation

import kotlinx.serialization.Serializable

@Serializable
data object NotificationsRoute
