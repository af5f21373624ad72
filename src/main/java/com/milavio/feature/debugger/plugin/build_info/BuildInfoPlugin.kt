/*
 * Defines the build-info debug plugin, which is shown under the name "BUILD INFO", gets its
 * dependencies from a BuildInfoPluginContainer and uses BuildInfoScreen as its content.
 */
package com.milavio.feature.debugger.plugin.build_info

import androidx.compose.runtime.Composable

import com.milavio.feature.debugger.internal.CommonContainer
import com.milavio.feature.debugger.internal.PluginDependencyContainer
import com.milavio.feature.debugger.plugin.Plugin
import com.milavio.feature.debugger.plugin.build_info.ui.BuildInfoScreen

class BuildInfoPlugin : Plugin() {
    companion object {
        const val NAME = "BUILD INFO"
    }

    override val name = NAME

    /**
     * Each call builds a new container around the given CommonContainer.
     */
    override fun getPluginContainer(commonContainer: CommonContainer): PluginDependencyContainer =
        BuildInfoPluginContainer(commonContainer)

    @Composable
    override fun content() = BuildInfoScreen()
}
