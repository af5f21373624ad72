/*
 * Indexed phone string for kotlinx serialization; the phone property maps to the serialized key
 * number.
 */
package com.milavio.domain.features.caller_id.models

import android.annotation.SuppressLint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("UnsafeOptInUsageError")
data class PhoneNumber(val index: Int, @SerialName("number") val phone: String)
