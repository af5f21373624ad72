package com.milavio.feature.debugger.plugin.actions

import com.milavio.feature.debugger.internal.PluginDependencyContainer
import com.milavio.feature.debugger.plugin.actions.data.ButtonData

class ActionsPluginContainer(val buttonsData: List<ButtonData>) : PluginDependencyContainer
