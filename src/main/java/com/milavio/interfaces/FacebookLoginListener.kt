package com.milavio.interfaces

import com.milavio.domain.features.user.models.User

/**
 * Outcome of a Facebook login.
 */
interface FacebookLoginListener {
    fun onSuccess(user: User)
    fun onError(message: String)
    fun onCancel()
}
