/*
 * Assembles a CallerIdInteractor from seven dependencies resolved by the Koin scope: its
 * repository, the settings, opt-in and user interactors, remote config, app data and the country
 * code provider. Each lookup happens inside invoke, so the scope must be able to supply all seven
 * whenever it runs. OptInInteractor is requested here and also by UserInteractorSingle. Lookup
 * parameters are ignored.
 */
package com.milavio.data.di

import com.milavio.domain.features.app.AppRepository
import com.milavio.domain.features.caller_id.CallerIdInteractor
import com.milavio.domain.features.caller_id.CallerIdRepository
import com.milavio.domain.features.contacts.CountryCodeProvider
import com.milavio.domain.features.opt_in.OptInInteractor
import com.milavio.domain.features.remote_config.RemoteConfigRepository
import com.milavio.domain.features.settings.SettingsInteractor
import com.milavio.domain.features.user.UserInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CallerIdInteractorSingle : Function2<Scope, ParametersHolder, CallerIdInteractor> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CallerIdInteractor {
		return CallerIdInteractor(
			callerIdRepository = scope.get<CallerIdRepository>(),
			settingsInteractor = scope.get<SettingsInteractor>(),
			optInInteractor = scope.get<OptInInteractor>(),
			userInteractor = scope.get<UserInteractor>(),
			remoteConfigRepository = scope.get<RemoteConfigRepository>(),
			appRepository = scope.get<AppRepository>(),
			countryCodeProvider = scope.get<CountryCodeProvider>()
		)
	}
}
