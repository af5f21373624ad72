package com.milavio.model.requests

import com.milavio.model.common.DeviceModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Anonymous registration of the device with its FCM token; userHash holds SHA-256 hashes of the account names. */
@Serializable
class SendFcmTokenRequest(
    @SerialName("app_version") val appVersion: String?,
    @SerialName("os_version") val osVersion: String?,
    @SerialName("fcm_token") val fcmToken: String,
    @SerialName("app_id") val appId: Int,
    @SerialName("user_hash") val userHash: List<String>,
    @SerialName("country_code") val countryCode: String?,
    val language: String?,
    val device: DeviceModel,
)
