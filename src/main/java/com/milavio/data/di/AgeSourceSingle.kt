/*
 * Builds an AgeSource from the Android Context that the given Koin scope resolves; Koin throws if
 * no Context is registered.
 */
package com.milavio.data.di

import android.content.Context
import com.milavio.data.features.age.AgeSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AgeSourceSingle : Function2<Scope, ParametersHolder, AgeSource> {
  override fun invoke(s: Scope, p: ParametersHolder): AgeSource = AgeSource(s.get<Context>())
}
