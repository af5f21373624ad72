/*
 * Side-effect kinds; the single case asks to close the login dialog.
 */
package com.milavio.login.contract

sealed interface LoginSideEffect {
    data object CloseLoginDialog : LoginSideEffect
}
