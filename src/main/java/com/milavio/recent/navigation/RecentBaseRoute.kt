/*
 * Serializable key that identifies the nested Recent navigation graph.
 */
package com.milavio.recent.navigation

import kotlinx.serialization.Serializable

@Serializable
data object RecentBaseRoute
