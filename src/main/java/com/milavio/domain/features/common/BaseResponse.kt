/*
 * Serializable response carrying result_code, defaulting to -1, and an optional error_message
 * mapped to message.
 */
package com.milavio.domain.features.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse(
        @SerialName("result_code")
        var resultCode: Int = -1,
        @SerialName("error_message")
        var message: String? = null
)
