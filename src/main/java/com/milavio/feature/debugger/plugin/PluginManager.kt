package com.milavio.feature.debugger.plugin

import com.milavio.feature.debugger.internal.CommonContainer

class PluginManager(val plugins: List<Plugin>) {

    fun start(commonContainer: CommonContainer) = plugins.forEach { it.start(commonContainer) }

    /** Plugins are looked up by their class name. */
    fun findPluginByName(name: String): Plugin? = plugins.firstOrNull { it::class.java.name == name }
}
