package com.milavio.protect.navigation

import kotlinx.serialization.Serializable

/**
 * Route of the nested navigation graph for the protect section.
 */
@Serializable
data object ProtectBaseRoute
