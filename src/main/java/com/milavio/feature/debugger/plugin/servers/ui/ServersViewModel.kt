/*
 * Keeps the server list state and turns screen events into selection changes and saves.
 * loadServers fills the list from the repository and marks the entry equal to the stored server. A
 * selection event rebuilds the list with only the chosen index marked, and shows the apply button
 * only when that entry differs from the stored server. Apply saves that entry's url and then
 * passes the entry to the callback. The state is exposed through a read-only StateFlow over a
 * private MutableStateFlow.
 */
package com.milavio.feature.debugger.plugin.servers.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavio.feature.debugger.extension.safeLaunch
import com.milavio.feature.debugger.plugin.servers.data.ServerItemData
import com.milavio.feature.debugger.plugin.servers.data.ServersRepository
import com.milavio.feature.debugger.plugin.servers.ui.contract.ServerPluginEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ServersViewModel(
    private val onSelectServer: (ServerItemData) -> Unit,
    private val serversRepository: ServersRepository
) : ViewModel() {

    private val mutableState = MutableStateFlow(ServersViewState())

    val state: StateFlow<ServersViewState> = mutableState.asStateFlow()

    /**
     * Throws NoSuchElementException if no entry is selected, for example before loadServers has
     * run or when no entry matched the stored server.
     */
    private fun applySelectedServer() {
        mutableState
            .value
            .servers
            .first { it.selected }
            .data
            .let {
                serversRepository.saveSelectedServer(it.url)
                onSelectServer(it)
            }
    }

    private fun selectServer(selectedIndex: Int) {
        // An out-of-range index leaves every entry unselected, so the first call below throws.
        val servers = mutableState.value.servers.mapIndexed { index, server ->
            ServerState(server.data, selected = index == selectedIndex)
        }

        val currentServer = serversRepository.selectedServer
        val newServer = servers.first { it.selected }.data
        // For example, if the stored server is B and the user taps B again, this is false and the
        // apply button is hidden.
        val selectedServerChanged = newServer != currentServer

        viewModelScope.safeLaunch {
            mutableState.update {
                it.copy(
                    servers = servers,
                    isApplyButtonVisible = selectedServerChanged
                )
            }
        }
    }

    fun loadServers() {
        viewModelScope.safeLaunch {
            mutableState.update {
                // Selection is decided by equality with the stored server, so if nothing matches,
                // no entry is selected.
                val currentServer = serversRepository.selectedServer
                val servers = serversRepository.servers.map { server ->
                    ServerState(server, selected = server == currentServer)
                }

                it.copy(
                    servers = servers
                )
            }
        }
    }

    fun obtainEvent(event: ServerPluginEvent) {
        when (event) {
            is ServerPluginEvent.OnServerSelected -> selectServer(event.index)
            ServerPluginEvent.OnApplyButtonClicked -> applySelectedServer()
        }
    }
}
