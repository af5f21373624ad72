/*
 * Declares the serializable route object for the dialer settings destination.
 */
package com.milavio.dialer_settings.navigation

import kotlinx.serialization.Serializable

@Serializable
data object DialerSettingsRoute
