/*
 * Serializable model mapping the snake_case JSON keys of a user terms response onto nullable
 * fields.
 */
package com.milavio.domain.features.user.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserTermsResponse(
    @SerialName("lsm_tos")
    val lsmTos: Int?,
    @SerialName("lusha_opt_in")
    val lushaOptIn: Int?,
    @SerialName("success")
    val success: Boolean?,
)
