package com.milavio.feature.debugger

import com.milavio.feature.debugger.plugin.servers.data.ServerItemData

object DebuggerServersProvider {
    /**
     * Returns a fresh list on each call; Prod is the only entry marked selected.
     */
    fun getServers(): List<ServerItemData> {
       return listOf(
           ServerItemData(title = "Stage", url = "https://mobileapps.stage.example/service/4.0"),
           ServerItemData(title = "Prod", url = "https://mobileapps.prod.example/service/4.0", isSelected = true),
           ServerItemData(title = "Northwind", url = "https://mobileapps.example/service/4.0"),
       )
    }
}
