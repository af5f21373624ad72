/*
 * Builds a PreferencesInteractor from the PreferencesRepository resolved in the given Koin scope;
 * EnrichInteractorSingle in turn asks the scope for a PreferencesInteractor.
 */
package com.milavio.data.di

import com.milavio.domain.features.preferences.PreferencesInteractor
import com.milavio.domain.features.preferences.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PreferencesInteractorSingle : Function2<Scope, ParametersHolder, PreferencesInteractor> {
  override fun invoke(p1: Scope, p2: ParametersHolder) : PreferencesInteractor = PreferencesInteractor(p1.get<PreferencesRepository>())
}
