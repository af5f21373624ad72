package com.milavio.onboarding.navigation

import kotlinx.serialization.Serializable

/**
 * Type-safe navigation route for the onboarding screen; it has no arguments.
 */
@Serializable
object OnboardingRoute
