/*
 * Retrofit endpoints for user actions: a DELETE removing the user and a POST sending a preferences
 * body.
 */
package com.milavio.data.features.user

import com.milavio.domain.features.common.BaseResponse
import com.milavio.domain.features.user.models.UserPreferencesRequest
import com.milavio.domain.features.user.models.UserTermsResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST

interface UserRestSource {

    /**
     * Callers that omit clientAppKey send the default constant in the ClientAppKey header.
     */
    @DELETE("remove_user")
    suspend fun deleteUser(
        @Header("ClientAppKey") clientAppKey: String = "CLIENT_APP_KEY_PLACEHOLDER"
    ): BaseResponse

    @POST("user/authenticated/preferences")
    suspend fun updatePreferences(@Body body: UserPreferencesRequest): UserTermsResponse
}
