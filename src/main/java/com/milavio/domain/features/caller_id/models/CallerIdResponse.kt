/*
 * Holds a decoded caller-id reply as a list of PhoneInfo entries.
 */
package com.milavio.domain.features.caller_id.models

import android.annotation.SuppressLint
import kotlinx.serialization.Serializable

/**
 * A reply without a result key decodes to an empty list.
 */
@Serializable
@SuppressLint("UnsafeOptInUsageError")
data class CallerIdResponse(
    val result: List<PhoneInfo> = emptyList()
)
