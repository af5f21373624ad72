/*
 * Builds a PermissionInteractor from a PermissionProvider and an AppRepository resolved in the
 * given Koin scope, in that argument order; PermissionProviderSingle builds that provider type
 * from a Context.
 */
package com.milavio.data.di

import com.milavio.domain.features.app.AppRepository
import com.milavio.domain.features.permissions.PermissionInteractor
import com.milavio.domain.features.permissions.PermissionProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PermissionInteractorSingle: Function2<Scope, ParametersHolder, PermissionInteractor> {
  override fun invoke(s: Scope, p: ParametersHolder): PermissionInteractor = PermissionInteractor(s.get<PermissionProvider>(), s.get<AppRepository>())
}
