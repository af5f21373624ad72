/*
 * Carries a code, last ID and page size read from snake_case JSON keys; each field is null when
 * absent.
 */
package com.milavio.domain.features.caller_log.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Result(
    val code: Int?    =null,
    @SerialName("last_id")
    val lastId: Int?  = null,
    @SerialName("page_size")
    val pageSize: Int? = null
)
