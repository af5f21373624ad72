/*
 * Builds one shared OkHttpClient through Koin. A TokenProvider feeds the header interceptor, and
 * the interceptor list is added to the client with 120-second read, write and connect timeouts.
 */
package com.milavio.data.di

import com.milavio.data.okhttp.AppHeadersInterceptor
import com.milavio.domain.features.user.TokenProvider
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module

val okHttpModule = module {

    single<List<Interceptor>> { createInterceptors(get()) }
    single<OkHttpClient> { createOkHttpClient(get()) }
}

/**
 * Application interceptors run once per call in list order, before OkHttp's own retry and redirect
 * handling.
 */
private fun createOkHttpClient(interceptors: List<Interceptor>): OkHttpClient {
    return OkHttpClient.Builder()
        .apply { interceptors().addAll(interceptors) }
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .connectTimeout(120, TimeUnit.SECONDS)
        .build()
}

private fun createInterceptors(
    tokenProvider: TokenProvider
): List<Interceptor> {
    // The logger comes after AppHeadersInterceptor and logs only request lines and response status.
    return listOf(
        AppHeadersInterceptor(tokenProvider),
        HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BASIC)
    )
}
