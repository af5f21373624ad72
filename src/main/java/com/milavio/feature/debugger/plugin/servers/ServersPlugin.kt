/*
 * Plugs the server picker into the debugger: it hands the configured server list and selection
 * callback to a ServersPluginContainer when dependencies are requested and renders ServersScreen
 * as its content. The static selectedServer lets other code read the current choice by looking
 * this plugin up by class name and reading the repository from its container.
 */
package com.milavio.feature.debugger.plugin.servers

import androidx.compose.runtime.Composable
import com.milavio.feature.debugger.extension.getPlugin
import com.milavio.feature.debugger.internal.CommonContainer
import com.milavio.feature.debugger.internal.PluginDependencyContainer
import com.milavio.feature.debugger.plugin.Plugin
import com.milavio.feature.debugger.plugin.servers.data.ServerItemData
import com.milavio.feature.debugger.plugin.servers.ui.ServersScreen

class ServersPlugin(
    private val serverItems: List<ServerItemData>,
    private val onSelectServer: (ServerItemData) -> Unit,
) : Plugin() {

    companion object {
        const val NAME = "SERVERS"

        /**
         * Both casts throw unless the lookup yields a ServersPlugin whose container is a
         * ServersPluginContainer.
         */
        val selectedServer: ServerItemData
            get() = (getPlugin(ServersPlugin::class.java.name) as ServersPlugin).let { plugin ->
                (plugin.container as ServersPluginContainer).serversRepository.selectedServer
            }
    }

    override val name: String = NAME

    override fun getPluginContainer(commonContainer: CommonContainer): PluginDependencyContainer {
        return ServersPluginContainer(
            serverItems = serverItems,
            onServerChanged = onSelectServer,
            container = commonContainer,
        )
    }

    @Composable
    override fun content() {
        ServersScreen()
    }
}
