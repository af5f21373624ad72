/*
 * Builds a ContactsSource from the Context that the given Koin scope resolves; both
 * ContactsRepositoryImpl and FavoritesRepositoryImpl are built on this type.
 */
package com.milavio.data.di

import android.content.Context
import com.milavio.data.features.contacts.ContactsSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContactsSourceSingle : Function2<Scope, ParametersHolder, ContactsSource> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ContactsSource = ContactsSource(scope.get<Context>())
}
