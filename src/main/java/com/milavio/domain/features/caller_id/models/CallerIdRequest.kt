/*
 * Describes the serialized request body for a caller lookup, mapping each property to a snake_case
 * JSON key.
 */
package com.milavio.domain.features.caller_id.models

import android.annotation.SuppressLint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("UnsafeOptInUsageError")
data class CallerIdRequest
    /**
     * Every parameter has a default, so a bare CallerIdRequest() holds an empty number list,
     * context 2 and null country and app fields.
     */
    constructor(
        @SerialName("phone_numbers")
        val phoneNumbers: List<PhoneNumber> = emptyList(),
        @SerialName("context")
        val context: Int = 2,
        @SerialName("sim_country_code")
        val simCountryCode: String? = null,
        @SerialName("address_book_country_code")
        val addressBookCountryCode: String? = null,
        @SerialName("app_name")
        val appName: String? = null,
        @SerialName("app_version")
        val appVersion: String? = null,
    )
