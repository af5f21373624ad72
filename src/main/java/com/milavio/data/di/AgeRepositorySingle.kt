/*
 * Builds an AgeRepository around the AgeSource resolved from the given Koin scope, linking
 * AgeSource below to AgeInteractor above.
 */
package com.milavio.data.di

import com.milavio.data.features.age.AgeRepository
import com.milavio.data.features.age.AgeSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AgeRepositorySingle : Function2<Scope, ParametersHolder, AgeRepository> {
  override fun invoke(s: Scope, p: ParametersHolder): AgeRepository = AgeRepository(s.get<AgeSource>())
}
