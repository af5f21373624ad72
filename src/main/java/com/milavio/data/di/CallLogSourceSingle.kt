/*
 * Builds a CallLogSource from the Android Context resolved in the Koin scope passed to invoke;
 * resolution throws without a Context definition.
 */
package com.milavio.data.di

import android.content.Context
import com.milavio.data.features.call_log.CallLogSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CallLogSourceSingle : Function2<Scope, ParametersHolder, CallLogSource> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CallLogSource = CallLogSource(scope.get<Context>())
}
