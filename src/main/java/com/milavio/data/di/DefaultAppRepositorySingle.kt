/*
 * Builds a DefaultAppRepository from the Context that the given Koin scope resolves; invoke leaves
 * its return type to inference.
 */
package com.milavio.data.di

import android.content.Context
import com.milavio.domain.features.app.DefaultAppRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DefaultAppRepositorySingle: Function2<Scope, ParametersHolder, DefaultAppRepository> {
  override fun invoke(s: Scope, p: ParametersHolder) =
      DefaultAppRepository(s.get<Context>())
}
