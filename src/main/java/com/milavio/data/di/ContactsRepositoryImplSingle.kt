/*
 * Builds a ContactsRepositoryImpl from a ContactsSource and a CountryCodeProvider, both resolved
 * from the given Koin scope.
 */
package com.milavio.data.di

import com.milavio.data.features.contacts.ContactsRepositoryImpl
import com.milavio.data.features.contacts.ContactsSource
import com.milavio.domain.features.contacts.CountryCodeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContactsRepositoryImplSingle : Function2<Scope, ParametersHolder, ContactsRepositoryImpl> {
  /**
   * A missing definition for either dependency makes Koin throw before the repository is
   * constructed.
   */
  override fun invoke(s: Scope, params: ParametersHolder): ContactsRepositoryImpl =
      ContactsRepositoryImpl(
          s.get<ContactsSource>(),
          s.get<CountryCodeProvider>())
}
