/*
 * Wires a BlockedCallInteractor to the ContactsInteractor and BlockedCallRepository taken from the
 * Koin scope. Both are looked up while invoke runs, and the parameters holder plays no part.
 */
package com.milavio.data.di

import com.milavio.domain.features.block_numbers.BlockedCallInteractor
import com.milavio.domain.features.block_numbers.BlockedCallRepository
import com.milavio.domain.features.contacts.ContactsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BlockedCallInteractorSingle : Function2<Scope, ParametersHolder, BlockedCallInteractor> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BlockedCallInteractor {
		return BlockedCallInteractor(
			contactsInteractor = scope.get<ContactsInteractor>(),
			blockedCallRepository = scope.get<BlockedCallRepository>()
		)
	}
}
