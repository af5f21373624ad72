/*
 * Closed set of user actions the onboarding UI reports, where objects carry no data and data
 * classes carry a theme flag or link. Because it is sealed, a when over it can cover every case
 * without an else branch.
 */
package com.milavio.onboarding.contract

import com.milavio.core.design_system.domain.LinkInfo

sealed interface OnboardingViewEvent {
    data object OnNextScreen : OnboardingViewEvent
    data object OnNavigateToMainScreen : OnboardingViewEvent
    data object OnEnrichAccepted : OnboardingViewEvent
    data object OnEnrichDeclined : OnboardingViewEvent
    data object OnSkip : OnboardingViewEvent
    data class OnChangeLightTheme(val isDark: Boolean) : OnboardingViewEvent
    data class OnLinkClicked(val link: LinkInfo) : OnboardingViewEvent
}
