/*
 * What's New sheet state, recording only the optional origin that requested it.
 */
package com.milavio.domain.features.shared.models

data class WhatsNewInfo(
    val cameFrom: String? = null,
)
