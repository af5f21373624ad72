/*
 * Serializable request body whose lsmTos is written under the key "lsm_tos" and may be null.
 */
package com.milavio.domain.features.user.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

data class UserPreferencesRequest(
    @SerialName("lsm_tos")
    val lsmTos: Int?
)
