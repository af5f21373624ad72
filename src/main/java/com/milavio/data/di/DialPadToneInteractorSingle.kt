/*
 * Builds a DialPadToneInteractor from the Android Context and the SettingsRepository, both
 * resolved from the given Koin scope in argument order.
 */
package com.milavio.data.di

import android.content.Context
import com.milavio.domain.features.dialpad.DialPadToneInteractor
import com.milavio.domain.features.settings.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DialPadToneInteractorSingle : Function2<Scope, ParametersHolder, DialPadToneInteractor> {
  override fun invoke(s: Scope, p: ParametersHolder): DialPadToneInteractor =
      DialPadToneInteractor(s.get<Context>(), s.get<SettingsRepository>())
}
