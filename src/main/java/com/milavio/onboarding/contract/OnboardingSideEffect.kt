/*
 * Lists one-off onboarding events; the only one navigates to the main screen.
 */
package com.milavio.onboarding.contract

sealed interface OnboardingSideEffect {
    data object NavigateToMainScreen : OnboardingSideEffect
}
