/*
 * Builds an AgeInteractor from the AgeRepository that the given Koin scope resolves, creating a
 * new instance on every invoke call.
 */
package com.milavio.data.di

import com.milavio.data.features.age.AgeInteractor
import com.milavio.data.features.age.AgeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AgeInteractorSingle : Function2<Scope, ParametersHolder, AgeInteractor> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) : AgeInteractor = AgeInteractor(scope.get<AgeRepository>())
}
