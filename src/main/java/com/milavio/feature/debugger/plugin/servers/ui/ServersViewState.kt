/*
 * Screen snapshot that starts with an empty list and the apply button hidden.
 */
package com.milavio.feature.debugger.plugin.servers.ui

data class ServersViewState(
    val servers: List<ServerState> = emptyList(),
    val isApplyButtonVisible: Boolean = false,
)
