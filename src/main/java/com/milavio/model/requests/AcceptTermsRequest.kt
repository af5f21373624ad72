package com.milavio.model.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AcceptTermsRequest(@SerialName("terms_version") val termsVersion: Int)
