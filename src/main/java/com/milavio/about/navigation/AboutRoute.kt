/*
 * Serializable destination with no arguments, used by type-safe Navigation Compose routing to
 * identify the About screen.
 */
package com.milavio.about.navigation

import kotlinx.serialization.Serializable

@Serializable
data object AboutRoute
