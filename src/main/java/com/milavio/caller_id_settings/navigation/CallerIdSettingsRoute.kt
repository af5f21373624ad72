/*
 * Serializable singleton key for the caller ID settings destination in type-safe navigation.
 */
package com.milavio.caller_id_settings.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data object CallerIdSettingsRoute
