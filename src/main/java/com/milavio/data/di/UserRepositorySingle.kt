/*
 * Builds UserRepositoryImpl over the UserRestSource resolved from the Koin scope; the REST source
 * is its only dependency, and lookup parameters are ignored.
 */
package com.milavio.data.di

import com.milavio.data.features.user.UserRepositoryImpl
import com.milavio.data.features.user.UserRestSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserRepositorySingle : Function2<Scope, ParametersHolder, UserRepositoryImpl> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserRepositoryImpl {
		return UserRepositoryImpl(
			userRestSource = scope.get<UserRestSource>()
		)
	}
}
