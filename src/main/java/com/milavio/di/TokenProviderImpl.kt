/*
 * Returns UserManager's current token on each call, which may be null.
 */
package com.milavio.di

import com.milavio.domain.features.user.TokenProvider
import com.milavio.logic.UserManager

class TokenProviderImpl : TokenProvider {
    override fun getToken(): String? =
        UserManager.getInstance().token
}
