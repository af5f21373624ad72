/*
 * Pairs the current onboarding screen with any dialog, starting empty with none.
 */
package com.milavio.onboarding.contract

data class OnboardingState(
    val screenState: OnboardingScreenState = OnboardingScreenState.EmptyScreen,
    val dialogState: OnboardingDialogState = OnboardingDialogState.None,
)
