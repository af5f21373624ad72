/*
 * Argument-free, serializable object used as the type-safe route for the Style destination.
 */
package com.milavio.style.navigation

import kotlinx.serialization.Serializable

@Serializable
data object StyleRoute
