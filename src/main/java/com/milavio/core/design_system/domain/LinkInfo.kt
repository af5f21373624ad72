/*
 * Holds a link's display title, an optional url, and the LinkTag that classifies it.
 */
package com.milavio.core.design_system.domain

data class LinkInfo(
    val title: String,
    val url: String? = null,
    val tag: LinkTag
)
