/*
 * Opens the private preferences file for the servers plugin.
 */
package com.milavio.feature.debugger.plugin.servers.data

import android.content.Context
import android.content.SharedPreferences

internal object SharedPreferencesProvider {

    fun get(context: Context): SharedPreferences {
        // The file is named after the app's package, so com.example gives
        // com.example_debugger_servers.
        return context.getSharedPreferences("${context.packageName}_debugger_servers", Context.MODE_PRIVATE)
    }
}
