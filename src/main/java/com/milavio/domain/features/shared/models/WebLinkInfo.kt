/*
 * A URL to show in a web view, with an optional title.
 */
package com.milavio.domain.features.shared.models

data class WebLinkInfo(
    val url: String,
    val title: String? = null,
)
