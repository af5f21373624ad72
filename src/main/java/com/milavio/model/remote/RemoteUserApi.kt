package com.milavio.model.remote

import com.milavio.domain.features.common.BaseResponse
import com.milavio.model.requests.AcceptTermsRequest
import com.milavio.model.requests.IncreaseScoreRequest
import com.milavio.model.requests.LoginRequest
import com.milavio.model.requests.SendFcmTokenRequest
import com.milavio.model.responds.AcceptTermsResponse
import com.milavio.model.responds.FccRespond
import com.milavio.model.responds.LoginResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/** Legacy user endpoints; authorization values are "bearer <jwt>". */
interface RemoteUserApi {

    @POST("user/send_fcm_token")
    fun sendFcmToken(@Body request: SendFcmTokenRequest): Call<FccRespond>

    @POST("user/login")
    fun login(@HeaderMap headers: Map<String, String>, @Body request: LoginRequest): Call<LoginResponse?>

    /** Exchanges a legacy user's token for a JWT. */
    @POST("user/convert_authentication")
    fun convertAuthentication(@Header("Authorization") authorization: String): Call<LoginResponse?>

    @POST("user/authenticated/accept_terms")
    fun acceptTerms(@Header("Authorization") authorization: String, @Body request: AcceptTermsRequest): Call<AcceptTermsResponse>

    @POST("user/authenticated/increase_score")
    fun increaseScore(@Header("Authorization") authorization: String, @Body request: IncreaseScoreRequest): Call<BaseResponse>

    @DELETE("remove_user")
    fun deleteUser(@Header("Authorization") authorization: String): Call<BaseResponse?>
}
