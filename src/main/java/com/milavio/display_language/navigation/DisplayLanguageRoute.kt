/*
 * Serializable type-safe navigation key for the display language destination.
 */
package com.milavio.display_language.navigation

import kotlinx.serialization.Serializable

@Serializable
data object DisplayLanguageRoute
