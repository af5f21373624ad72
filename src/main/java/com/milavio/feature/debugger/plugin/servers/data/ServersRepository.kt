/*
 * Stores the server choice in SharedPreferences as a URL only and resolves it back against the
 * given list.
 */
package com.milavio.feature.debugger.plugin.servers.data

import android.content.SharedPreferences
import androidx.core.content.edit

class ServersRepository(
    private val sharedPreferences: SharedPreferences,
    val servers: List<ServerItemData>
) {
    companion object {
        const val SELECTED_SERVER_URL_KEY = "selected_server_url"
    }

    val selectedServer: ServerItemData
        get() {
            // If no URL is stored or the stored URL matches no listed server, this falls back to
            // the default entry, and first throws if none is flagged.
            return servers.firstOrNull { server ->
                sharedPreferences.getString(SELECTED_SERVER_URL_KEY, null) == server.url
            } ?: servers.first(ServerItemData::default)
        }

    fun saveSelectedServer(url: String) {
        sharedPreferences.edit {
            putString(SELECTED_SERVER_URL_KEY, url)
        }
    }
}
