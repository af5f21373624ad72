/*
 * Holds the login screen phase; a new instance defaults to Checking.
 */
package com.milavio.login.contract

data class LoginState(
    val screenState: LoginScreenState = LoginScreenState.Checking,
)
