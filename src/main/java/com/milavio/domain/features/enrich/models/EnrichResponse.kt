package com.milavio.domain.features.enrich.models

import kotlinx.serialization.Serializable

/** Top-level enrich response; `result` may be null. */
@Serializable
data class EnrichResponse(val result: Result?)
