/*
 * Builds PreferencesRepositoryImpl from a FileDataSource and a SharedPreferences, both resolved
 * from the scope when invoke runs; the parameters holder is ignored.
 */
package com.milavio.data.di

import android.content.SharedPreferences
import com.milavio.data.features.file_data.FileDataSource
import com.milavio.data.features.preferences.PreferencesRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PreferencesRepositorySingle : Function2<Scope, ParametersHolder, PreferencesRepositoryImpl> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PreferencesRepositoryImpl {
		return PreferencesRepositoryImpl(
			fileDataSource = scope.get<FileDataSource>(),
			sharedPreferences = scope.get<SharedPreferences>(),
		)
	}
}
