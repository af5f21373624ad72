/*
 * Constructs a BlockNumberInteractor from six collaborators resolved from the Koin scope:
 * permissions, the block-number repository, contacts at both interactor and repository level,
 * country codes and preferences. Each scope.get call resolves its type while invoke runs, so all
 * six must be defined in the same Koin graph, or Koin throws and creation fails. Lookup parameters
 * are ignored.
 */
package com.milavio.data.di

import com.milavio.domain.features.block_numbers.BlockNumberInteractor
import com.milavio.domain.features.block_numbers.BlockNumberRepository
import com.milavio.domain.features.contacts.ContactsInteractor
import com.milavio.domain.features.contacts.ContactsRepository
import com.milavio.domain.features.contacts.CountryCodeProvider
import com.milavio.domain.features.permissions.PermissionProvider
import com.milavio.domain.features.preferences.PreferencesInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BlockNumberInteractorSingle : Function2<Scope, ParametersHolder, BlockNumberInteractor> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BlockNumberInteractor {
		// Named arguments tie each dependency to its constructor parameter by name, so their order
		// here does not matter.
		return BlockNumberInteractor(
			permissionProvider = scope.get<PermissionProvider>(),
			blockNumberRepository = scope.get<BlockNumberRepository>(),
			contactsInteractor = scope.get<ContactsInteractor>(),
			contactsRepository = scope.get<ContactsRepository>(),
			countryCodeProvider = scope.get<CountryCodeProvider>(),
			preferencesInteractor = scope.get<PreferencesInteractor>()
		)
	}
}
