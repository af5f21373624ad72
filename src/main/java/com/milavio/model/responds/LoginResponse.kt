package com.milavio.model.responds

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** dataExist: the account already has data (backups) on the server. */
@Serializable
class LoginResponse(
    @SerialName("result_code") val resultCode: Int = -1,
    val jwt: String? = null,
    @SerialName("error_message") val errorMessage: String? = null,
    @SerialName("is_data_exist") private val dataExist: Boolean = false,
) {
    fun isDataExist() = dataExist
}
