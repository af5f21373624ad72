/*
 * Reads plugins from the global DebuggerInstance. getAllPlugins falls back to an empty list,
 * whereas getPlugin fails via requireNotNull, and its reified form looks up T by its JVM class
 * name.
 */
package com.milavio.feature.debugger.extension

import com.milavio.feature.debugger.DebuggerInstance
import com.milavio.feature.debugger.plugin.Plugin

fun getAllPlugins(): List<Plugin> {
    return DebuggerInstance.instance?.getPluginManger()?.plugins ?: emptyList()
}

@PublishedApi
internal fun getPlugin(pluginName: String): Plugin {
    return requireNotNull(DebuggerInstance.instance?.getPluginManger()?.findPluginByName(pluginName))
}

inline fun <reified T : Plugin>  getPlugin(): T {
   return getPlugin(T::class.java.name) as T
}
