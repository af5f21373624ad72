/*
 * Supplies SharedPreferences by asking the Koin scope for the Context and calling
 * getAppSharedPreferences on it; the parameters holder is ignored.
 */
package com.milavio.data.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function2<Scope, ParametersHolder, T> has the same shape as Koin's definition lambda
 * Scope.(ParametersHolder) -> T, which lets an instance stand in for that lambda.
 */
class AppSharedPreferencesSingle : Function2<Scope, ParametersHolder, SharedPreferences?> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SharedPreferences? {
		// The return type is nullable, so a null from getAppSharedPreferences is passed on
		// unchanged.
		return scope.get<Context>().getAppSharedPreferences()
	}
}
