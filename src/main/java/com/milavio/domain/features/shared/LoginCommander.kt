/*
 * Declares the login sheet contract: callers request, start and dismiss login, and observe a
 * StateFlow of LoginInfo describing the sheet.
 */
package com.milavio.domain.features.shared

import com.milavio.domain.features.shared.models.LoginInfo
import kotlinx.coroutines.flow.StateFlow

interface LoginCommander {
    /**
     * LoginSheet actions
     */
    fun requestLogin(cameFrom: String? = null, postLoginAction: (() -> Unit)? = null)
    fun startLogin()
    fun dismissLogin(loggedInSuccessfully: Boolean?)

    /** State flow for the current state */
    val loginStateFlow: StateFlow<LoginInfo>
}
