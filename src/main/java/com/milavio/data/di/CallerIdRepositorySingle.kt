/*
 * Creates CallerIdRepositoryImpl from two objects pulled out of the scope, a CallerIdDAO and a
 * CallerIdRestSource, so the implementation receives both together; invoke ignores its parameters.
 */
package com.milavio.data.di

import com.milavio.data.features.caller_id.CallerIdDAO
import com.milavio.data.features.caller_id.CallerIdRepositoryImpl
import com.milavio.data.features.caller_id.CallerIdRestSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CallerIdRepositorySingle : Function2<Scope, ParametersHolder, CallerIdRepositoryImpl> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CallerIdRepositoryImpl {
		return CallerIdRepositoryImpl(
			callerIdDAO = scope.get<CallerIdDAO>(),
			callerIdRestSource = scope.get<CallerIdRestSource>()
		)
	}
}
