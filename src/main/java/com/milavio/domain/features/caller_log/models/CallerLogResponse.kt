/*
 * Wraps one optional result, which stays null when the JSON omits it.
 */
package com.milavio.domain.features.caller_log.models

import kotlinx.serialization.Serializable

@Serializable
data class CallerLogResponse(
    val result: Result? = null
)
