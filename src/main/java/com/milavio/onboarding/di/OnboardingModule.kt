/*
 * Koin module that registers OnboardingViewModel, resolving its constructor arguments from the
 * Koin graph.
 */
package com.milavio.onboarding.di

import com.milavio.onboarding.ui.viewmodels.OnboardingViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val onboardingModule = module {
    viewModelOf(::OnboardingViewModel)
}
