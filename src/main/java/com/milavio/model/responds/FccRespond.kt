package com.milavio.model.responds

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answer to the anonymous registration: result code 0 and the user's JWT. */
@Serializable
class FccRespond(
    @SerialName("result_code") val resultCode: Int = -1,
    val jwt: String? = null,
)
