/*
 * Builds a LegacySettingsInteractor from the PreferencesRepository and ThemeProvider resolved in
 * the given Koin scope.
 */
package com.milavio.data.di

import com.milavio.domain.features.preferences.PreferencesRepository
import com.milavio.domain.features.settings.LegacySettingsInteractor
import com.milavio.domain.features.settings.ThemeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LegacySettingsInteractorSingle : Function2<Scope, ParametersHolder, LegacySettingsInteractor> {
  /**
   * PreferencesInteractor is built on the same PreferencesRepository type.
   */
  override fun invoke(s: Scope, p: ParametersHolder): LegacySettingsInteractor =
      LegacySettingsInteractor(s.get<PreferencesRepository>(), s.get<ThemeProvider>())
}
