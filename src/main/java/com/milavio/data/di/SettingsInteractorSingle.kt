/*
 * Creates a SettingsInteractor around the SettingsRepository resolved from the scope;
 * CallerIdInteractorSingle in turn asks the scope for a SettingsInteractor.
 */
package com.milavio.data.di

import com.milavio.domain.features.settings.SettingsInteractor
import com.milavio.domain.features.settings.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SettingsInteractorSingle : Function2<Scope, ParametersHolder, SettingsInteractor> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SettingsInteractor {
		return SettingsInteractor(
			settingsRepository = scope.get<SettingsRepository>()
		)
	}
}
