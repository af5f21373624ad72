/*
 * Supplies a fixed list of debug server choices as ServerItemData (Stage, Prod and Northwind),
 * each pointing at a service endpoint, with Prod flagged as the default.
 */
package com.milavio.feature.debugger

import com.milavio.feature.debugger.plugin.servers.data.ServerItemData

object DebuggerServersProvider {
    fun getServers(): List<ServerItemData> {
       return listOf(
           ServerItemData(name = "Stage", url = "https://mobileapps.stage.example/service/4.0"),
           ServerItemData(name = "Prod", url = "https://mobileapps.prod.example/service/4.0", default = true),
           ServerItemData(name = "Northwind", url = "https://mobileapps.example/service/4.0"),
       )
    }
}
