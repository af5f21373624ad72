/*
 * Builds a FavoritesRepositoryImpl over the same ContactsSource type that ContactsRepositoryImpl
 * uses, resolved from the given Koin scope.
 */
package com.milavio.data.di

import com.milavio.data.features.contacts.ContactsSource
import com.milavio.data.features.contacts.FavoritesRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FavoritesRepositoryImplSingle : Function2<Scope, ParametersHolder, FavoritesRepositoryImpl> {
  override fun invoke(s: Scope, p: ParametersHolder) : FavoritesRepositoryImpl = FavoritesRepositoryImpl(s.get<ContactsSource>())
}
