/*
 * Groups a list of Call entries with country codes and a device id into one serializable payload.
 */
package com.milavio.domain.features.caller_log.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both the list and each element may be null; three properties map to snake_case JSON keys.
 */
@Serializable
data class CallerLogRequest(
    @SerialName("address_book_country_code")
    val addressBookCountryCode: String? = null,
    val calls: List<Call?>? = null,
    @SerialName("sim_country_code")
    val simCountryCode: String? = null,
    @SerialName("device_id")
    val deviceId: String? = null
)
