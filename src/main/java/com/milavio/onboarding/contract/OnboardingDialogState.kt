/*
 * Lists the dialogs onboarding can show; None, meaning no dialog, is the only case.
 */
package com.milavio.onboarding.contract

sealed interface OnboardingDialogState {
    data object None : OnboardingDialogState
}
