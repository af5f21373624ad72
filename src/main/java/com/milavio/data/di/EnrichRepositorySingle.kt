/*
 * Creates EnrichRepositoryImpl, whose single dependency, the EnrichRestSource, is resolved from
 * the Koin scope when invoke runs; no lookup parameters are read.
 */
package com.milavio.data.di

import com.milavio.data.features.enrich.EnrichRepositoryImpl
import com.milavio.data.features.enrich.EnrichRestSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EnrichRepositorySingle : Function2<Scope, ParametersHolder, EnrichRepositoryImpl> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EnrichRepositoryImpl {
		return EnrichRepositoryImpl(
			restSource = scope.get<EnrichRestSource>()
		)
	}
}
