package com.milavio.utils

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/** Shared pieces for the OkHttp clients the legacy backup code builds itself. */
object OkHttpUtils {
    @JvmStatic
    fun getLoggingInterceptor(): Interceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
}
