/*
 * Wraps the CallerLogRestSource from the scope in a CallerLogRepositoryImpl; the REST source is
 * its only dependency, and the parameters holder is unused.
 */
package com.milavio.data.di

import com.milavio.data.features.caller_log.CallerLogRepositoryImpl
import com.milavio.data.features.caller_log.CallerLogRestSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CallerLogRepositorySingle : Function2<Scope, ParametersHolder, CallerLogRepositoryImpl> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CallerLogRepositoryImpl {
		return CallerLogRepositoryImpl(
			restSource = scope.get<CallerLogRestSource>()
		)
	}
}
