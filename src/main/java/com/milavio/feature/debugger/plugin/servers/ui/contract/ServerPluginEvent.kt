/*
 * Screen events: a row tapped, given by list index, or apply pressed.
 */
package com.milavio.feature.debugger.plugin.servers.ui.contract

sealed interface ServerPluginEvent {
    class OnServerSelected(val index: Int) : ServerPluginEvent
    data object OnApplyButtonClicked : ServerPluginEvent
}
