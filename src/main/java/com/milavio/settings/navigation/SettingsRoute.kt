/*
 * Serializable type-safe route object for the settings screen, the graph's start destination.
 */
package com.milavio.settings.navigation

import kotlinx.serialization.Serializable

@Serializable
internal object SettingsRoute
