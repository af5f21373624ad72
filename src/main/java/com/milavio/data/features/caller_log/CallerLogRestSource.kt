package com.milavio.data.features.caller_log

import com.milavio.domain.features.caller_log.models.CallerLogRequest
import com.milavio.domain.features.caller_log.models.CallerLogResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface CallerLogRestSource {
    @POST("user/authenticated/caller_log")
    suspend fun uploadCallerLog(
        @Header("ClientAppKey") clientAppKey: String = "ANDROID_TEST",
        @Body request: CallerLogRequest,
    ): CallerLogResponse
}
