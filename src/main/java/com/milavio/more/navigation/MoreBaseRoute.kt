/*
 * Serializable route key naming the More section's nested navigation graph.
 */
package com.milavio.more.navigation

import kotlinx.serialization.Serializable

@Serializable
data object MoreBaseRoute
