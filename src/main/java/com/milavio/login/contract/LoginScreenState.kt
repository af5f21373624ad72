/*
 * The four possible login screen phases; LoginState starts in Checking by default.
 */
package com.milavio.login.contract

sealed interface LoginScreenState {
    data object Checking : LoginScreenState

    data object LoggedIn : LoginScreenState

    data object NotLoggedIn : LoginScreenState

    data object LoggingIn : LoginScreenState
}
