/*
 * Builds a ClipboardInteractorImpl from the Android Context that the given Koin scope resolves,
 * creating a fresh instance on each invoke call.
 */
package com.milavio.data.di

import android.content.Context
import com.milavio.domain.features.clipboard.ClipboardInteractorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ClipboardInteractorImplSingle : Function2<Scope, ParametersHolder, ClipboardInteractorImpl> {
  override fun invoke(s: Scope, p: ParametersHolder): ClipboardInteractorImpl =
      ClipboardInteractorImpl(s.get<Context>())
}
