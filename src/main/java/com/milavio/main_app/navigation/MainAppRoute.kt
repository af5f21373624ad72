/*
 * Serializable object that serves as the type-safe navigation route key for the main app screen.
 */
package com.milavio.main_app.navigation

import kotlinx.serialization.Serializable

@Serializable
data object MainAppRoute
