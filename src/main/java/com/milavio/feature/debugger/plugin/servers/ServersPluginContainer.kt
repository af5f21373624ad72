/*
 * Builds the servers plugin's dependencies from the server list, the change callback and the
 * shared context. Construction checks at once that exactly one server is flagged default. That
 * check creates the repository and opens its preferences, so every view model made later shares
 * that same repository.
 */
package com.milavio.feature.debugger.plugin.servers

import com.milavio.feature.debugger.internal.CommonContainer
import com.milavio.feature.debugger.internal.PluginDependencyContainer
import com.milavio.feature.debugger.plugin.servers.data.ServerItemData
import com.milavio.feature.debugger.plugin.servers.data.ServersRepository
import com.milavio.feature.debugger.plugin.servers.data.SharedPreferencesProvider
import com.milavio.feature.debugger.plugin.servers.ui.ServersViewModel

class ServersPluginContainer(
    private val serverItems: List<ServerItemData>,
    private val onServerChanged: (ServerItemData) -> Unit = {},
    private val container: CommonContainer,
) : PluginDependencyContainer {

    // Must stay declared above init, because properties and init blocks run in source order and
    // validation would otherwise read an uninitialised field.
    private val serversRepositoryLazy: Lazy<ServersRepository> = lazy {
        ServersRepository(
            sharedPreferences = SharedPreferencesProvider.get(container.context),
            servers = serverItems,
        )
    }

    val serversRepository: ServersRepository
        get() = serversRepositoryLazy.value

    init {
        validateDefaultServers()
    }

    private fun validateDefaultServers() {
        require(serversRepository.servers.count { it.default } <= 1) {
            "Servers list can't contains more than 1 default server"
        }

        // Together with the check above, this demands exactly one default, so an empty list fails
        // here.
        require(serversRepository.servers.count { it.default } != 0) {
            "Servers list can't contains at least one default folder"
        }
    }

    fun createServersViewModel(): ServersViewModel = ServersViewModel(
        onServerChanged,
        serversRepository,
    )
}
