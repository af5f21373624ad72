/*
 * Builds an EnrichInteractor from six dependencies resolved out of the given Koin scope.
 */
package com.milavio.data.di

import com.milavio.analytics.AnalyticsRepository
import com.milavio.domain.features.app.AppRepository
import com.milavio.domain.features.contacts.ContactsRepository
import com.milavio.domain.features.contacts.CountryCodeProvider
import com.milavio.domain.features.enrich.EnrichInteractor
import com.milavio.domain.features.enrich.EnrichRepository
import com.milavio.domain.features.preferences.PreferencesInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EnrichInteractorSingle : Function2<Scope, ParametersHolder, EnrichInteractor> {
  /**
   * Each argument is looked up by its type in constructor order: contacts, enrich and analytics
   * repositories, preferences interactor, country code provider, then app repository; any missing
   * definition makes Koin throw before construction.
   */
  override fun invoke(scope: Scope, p: ParametersHolder): EnrichInteractor =
      EnrichInteractor(
          scope.get<ContactsRepository>(),
          scope.get<EnrichRepository>(),
          scope.get<AnalyticsRepository>(),
          scope.get<PreferencesInteractor>(),
          scope.get<CountryCodeProvider>(),
          scope.get<AppRepository>())
}
