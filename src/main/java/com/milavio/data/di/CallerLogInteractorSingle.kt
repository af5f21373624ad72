/*
 * Builds a CallerLogInteractor from nine dependencies in the Koin scope: the caller-log and
 * call-log repositories, analytics, contacts, preferences, country codes, app data, remote config
 * and the Android Context. Each argument is looked up through scope.get while invoke runs, so a
 * missing definition for any of them makes construction throw. CallerLogRepository and
 * CallLogRepository are two distinct types whose names differ by one letter. Parameters are
 * ignored.
 */
package com.milavio.data.di

import android.content.Context
import com.milavio.analytics.AnalyticsProvider
import com.milavio.domain.features.app.AppRepository
import com.milavio.domain.features.call_log.CallLogRepository
import com.milavio.domain.features.caller_log.CallerLogInteractor
import com.milavio.domain.features.caller_log.CallerLogRepository
import com.milavio.domain.features.contacts.ContactsRepository
import com.milavio.domain.features.contacts.CountryCodeProvider
import com.milavio.domain.features.preferences.PreferencesInteractor
import com.milavio.domain.features.remote_config.RemoteConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CallerLogInteractorSingle : Function2<Scope, ParametersHolder, CallerLogInteractor> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CallerLogInteractor {
		return CallerLogInteractor(
			callerLogRepository = scope.get<CallerLogRepository>(),
			callLogRepository = scope.get<CallLogRepository>(),
			analyticsProvider = scope.get<AnalyticsProvider>(),
			contactsRepository = scope.get<ContactsRepository>(),
			preferencesInteractor = scope.get<PreferencesInteractor>(),
			countryCodeProvider = scope.get<CountryCodeProvider>(),
			appRepository = scope.get<AppRepository>(),
			remoteConfigRepository = scope.get<RemoteConfigRepository>(),
			context = scope.get<Context>()
		)
	}
}
