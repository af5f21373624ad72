package com.milavio.startup.navigation

import kotlinx.serialization.Serializable

/**
 * Navigation route for the Startup screen.
 */
@Serializable
data object StartupRoute
