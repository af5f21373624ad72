/*
 * Builds BlockedCallRepositoryImpl over the BlockedCallDAO found in the scope, declaring the
 * concrete implementation class as its result type; invoke ignores its parameters.
 */
package com.milavio.data.di

import com.milavio.data.features.block_numbers.BlockedCallDAO
import com.milavio.data.features.block_numbers.BlockedCallRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BlockedCallRepositorySingle : Function2<Scope, ParametersHolder, BlockedCallRepositoryImpl> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BlockedCallRepositoryImpl {
		return BlockedCallRepositoryImpl(
			blockedCallDAO = scope.get<BlockedCallDAO>()
		)
	}
}
