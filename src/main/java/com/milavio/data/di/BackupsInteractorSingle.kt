/*
 * Builds a BackupsInteractor from the BackupRepository that the Koin scope resolves; invoke never
 * reads the parameters holder, so nothing needs to be passed at lookup.
 */
package com.milavio.data.di

import com.milavio.domain.features.backups.BackupRepository
import com.milavio.domain.features.backups.BackupsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BackupsInteractorSingle : Function2<Scope, ParametersHolder, BackupsInteractor> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BackupsInteractor {
		return BackupsInteractor(
			repository = scope.get<BackupRepository>()
		)
	}
}
