/*
 * Creates BlockNumberRepositoryImpl around the BlockNumberDAO resolved from the scope; the
 * declared return type is the implementation class itself, and lookup parameters are unused.
 */
package com.milavio.data.di

import com.milavio.data.features.block_numbers.BlockNumberDAO
import com.milavio.data.features.block_numbers.BlockNumberRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BlockNumberRepositorySingle : Function2<Scope, ParametersHolder, BlockNumberRepositoryImpl> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BlockNumberRepositoryImpl {
		return BlockNumberRepositoryImpl(
			blockNumberDAO = scope.get<BlockNumberDAO>()
		)
	}
}
