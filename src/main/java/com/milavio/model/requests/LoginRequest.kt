package com.milavio.model.requests

import com.milavio.model.common.DeviceModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Backend login with a provider token (Google/Facebook); registrationType is RegistrationType.value. */
@Serializable
class LoginRequest(
    @SerialName("registration_type") val registrationType: Int,
    @SerialName("app_version") val appVersion: String?,
    @SerialName("os_version") val osVersion: String?,
    val token: String?,
    @SerialName("app_id") val appId: Int,
    @SerialName("country_code") val countryCode: String?,
    val language: String?,
    val device: DeviceModel,
)
