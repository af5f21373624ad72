/*
 * Serializable route key for the More screen, the graph's start destination.
 */
package com.milavio.more.navigation

import kotlinx.serialization.Serializable

@Serializable
data object MoreRoute
