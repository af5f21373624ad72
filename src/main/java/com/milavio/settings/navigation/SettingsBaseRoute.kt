/*
 * Serializable type-safe route object used as the key of the nested settings graph.
 */
package com.milavio.settings.navigation

import kotlinx.serialization.Serializable

@Serializable
internal object SettingsBaseRoute
