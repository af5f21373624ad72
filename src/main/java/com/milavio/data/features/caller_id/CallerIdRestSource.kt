/*
 * Retrofit interface that POSTs a CallerIdRequest as the body with a ClientAppKey header, and
 * returns the parsed CallerIdResponse or null.
 */
package com.milavio.data.features.caller_id

import com.milavio.domain.features.caller_id.models.CallerIdRequest
import com.milavio.domain.features.caller_id.models.CallerIdResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface CallerIdRestSource {
    @POST("user/authenticated/get_caller_name_dec")
    suspend fun getCallerId(
        @Header("ClientAppKey") clientAppKey: String = "ANDROID_TEST",
        @Body request: CallerIdRequest,
    ): CallerIdResponse?

}
