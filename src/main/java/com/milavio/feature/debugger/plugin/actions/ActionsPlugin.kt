package com.milavio.feature.debugger.plugin.actions

import androidx.compose.runtime.Composable
import com.milavio.feature.debugger.internal.CommonContainer
import com.milavio.feature.debugger.plugin.Plugin
import com.milavio.feature.debugger.plugin.actions.data.ButtonData
import com.milavio.feature.debugger.plugin.actions.ui.ActionsPluginScreen

/** One button per [ButtonData]; a tap runs its action. */
class ActionsPlugin(private val buttons: List<ButtonData>) : Plugin() {

    override val name = "ACTIONS"

    override fun getPluginContainer(commonContainer: CommonContainer) = ActionsPluginContainer(buttons)

    @Composable
    override fun content() = ActionsPluginScreen()
}
