/*
 * Lists onboarding steps; declaration order sets each ordinal value.
 */
package com.milavio.onboarding.data

enum class OnboardingSteps {
    WELCOME,
    CAPABILITIES,
    DEFAULT_APP_AND_PERMISSIONS,
    ENRICHMENT,
    PERSONALIZATION,
}
