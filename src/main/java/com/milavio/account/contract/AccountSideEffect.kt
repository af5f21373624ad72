/*
 * One-off actions for the UI: go back, show an error message, or restart the application.
 */
package com.milavio.account.contract

sealed interface AccountSideEffect {

	data object BackToMore: AccountSideEffect

	data class Error(val message: String): AccountSideEffect

	data object RestartApplication: AccountSideEffect
}
