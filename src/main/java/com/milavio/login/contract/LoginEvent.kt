/*
 * Login screen inputs: opening with an optional source, hiding, a login result, and starting login
 * given a Context.
 */
package com.milavio.login.contract

import android.content.Context

sealed interface LoginEvent {
    data class OnOpen(val from: String?) : LoginEvent

    data object OnHideLogin : LoginEvent

    data class OnLogIn(val success: Boolean) : LoginEvent

    data class OnStartToLogin(val context: Context) : LoginEvent
}
