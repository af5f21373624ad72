/*
 * Describes one selectable server by display name and URL, where default marks the fallback
 * choice.
 */
package com.milavio.feature.debugger.plugin.servers.data

data class ServerItemData(
    val name: String,
    val url: String,
    val default: Boolean = false,
)
