/*
 * Serializable route object that identifies the protect logs destination.
 */
package com.milavio.protect.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ProtectLogsRoute
