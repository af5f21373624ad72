package com.milavio.feature.debugger.internal

/** A plugin's own dependencies, built once from the [CommonContainer] when the plugin starts. */
interface PluginDependencyContainer
