package com.milavio.model.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The device a registration or login comes from. */
@Serializable
class DeviceModel(
    val os: String?,
    @SerialName("unique_id") val uniqueId: String?,
    val manufacturer: String?,
    val model: String?,
)
