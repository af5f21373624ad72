package com.milavio.data.okhttp

import com.milavio.domain.features.user.TokenProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the bearer token of the signed-in user, and the client key where a call sets none.
 */
class AppHeadersInterceptor(private val tokenProvider: TokenProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val token = tokenProvider.getToken()
        if (!token.isNullOrEmpty() && request.header("Authorization") == null) {
            builder.header("Authorization", "bearer $token")
        }
        if (request.header("ClientAppKey") == null) builder.header("ClientAppKey", "ANDROID_TEST")
        return chain.proceed(builder.build())
    }
}
