/*
 * Builds a PermissionProvider from the Android Context that the given Koin scope resolves;
 * PermissionInteractorSingle asks the scope for this type.
 */
package com.milavio.data.di

import android.content.Context
import com.milavio.domain.features.permissions.PermissionProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PermissionProviderSingle : Function2<Scope, ParametersHolder, PermissionProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PermissionProvider =
      PermissionProvider(scope.get<Context>())
}
