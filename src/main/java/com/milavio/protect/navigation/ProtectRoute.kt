/*
 * Serializable route for the start screen of the nested protect graph.
 */
package com.milavio.protect.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ProtectRoute
