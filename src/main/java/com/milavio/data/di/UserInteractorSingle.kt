/*
 * Constructs a UserInteractor from the preferences and opt-in interactors, the user repository and
 * the token provider, each fetched from the Koin scope when invoke runs. UserInteractor is also
 * one of the dependencies that CallerIdInteractorSingle requests. The parameters holder is never
 * used.
 */
package com.milavio.data.di

import com.milavio.domain.features.opt_in.OptInInteractor
import com.milavio.domain.features.preferences.PreferencesInteractor
import com.milavio.domain.features.user.TokenProvider
import com.milavio.domain.features.user.UserInteractor
import com.milavio.domain.features.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserInteractorSingle : Function2<Scope, ParametersHolder, UserInteractor> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserInteractor {
		return UserInteractor(
			preferencesInteractor = scope.get<PreferencesInteractor>(),
			optInInteractor = scope.get<OptInInteractor>(),
			userRepository = scope.get<UserRepository>(),
			tokenProvider = scope.get<TokenProvider>()
		)
	}
}
