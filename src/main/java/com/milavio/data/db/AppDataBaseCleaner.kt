/*
 * Empties every table of the injected Room database, running the work on the IO dispatcher.
 */
package com.milavio.data.db

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppDataBaseCleaner(
    private val database: AppDatabase
) {

    suspend fun clearAll() {
        withContext(Dispatchers.IO) {
            database.clearAllTables()
        }
    }
}
