/*
 * Lists the events sent through MainActivityNotificationBus; the two login events carry the token
 * or an optional error message.
 */
package com.milavio

sealed class MainActivityEvent {

    data object OnSetServer : MainActivityEvent()
    data object OnResetApplication : MainActivityEvent()

    data class OnAnonymousLogin(
        val token: String
    ) : MainActivityEvent()

    data class OnAnonymousLoginError(
        val message: String?
    ): MainActivityEvent()
}
