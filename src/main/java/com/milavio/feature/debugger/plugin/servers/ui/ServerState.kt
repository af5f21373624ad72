/*
 * Pairs one server entry with whether the list shows it as selected.
 */
package com.milavio.feature.debugger.plugin.servers.ui

import com.milavio.feature.debugger.plugin.servers.data.ServerItemData

data class ServerState(
    val data: ServerItemData,
    val selected: Boolean,
)
