package com.milavio.data.di

import android.content.Context
import com.milavio.domain.features.observing.ObserverProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserverProviderSingle : Function2<Scope, ParametersHolder, ObserverProvider> {
  /**
   * Built from the scope's Context; nothing from the parameters is used.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) : ObserverProvider = ObserverProvider(scope.get<Context>())
}
