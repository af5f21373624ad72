package com.milavio.model.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class IncreaseScoreRequest(@SerialName("score_type") val scoreType: String?)
