package com.milavio.feature.debugger.plugin

import androidx.compose.runtime.Composable
import com.milavio.feature.debugger.internal.CommonContainer
import com.milavio.feature.debugger.internal.PluginDependencyContainer

/** A page of the debug panel: [name] is its tab title, [content] its screen. */
abstract class Plugin {

    abstract val name: String

    /** Set by [PluginManager.start]; screens read their view models' dependencies from it. */
    lateinit var container: PluginDependencyContainer
        private set

    abstract fun getPluginContainer(commonContainer: CommonContainer): PluginDependencyContainer

    @Composable
    abstract fun content()

    internal fun start(commonContainer: CommonContainer) {
        container = getPluginContainer(commonContainer)
    }
}
