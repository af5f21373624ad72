/*
 * Registers with Koin one Room database built from the Android Context, the three DAOs taken from
 * it, and a cleaner that wraps it. Each is a singleton, so every DAO and the cleaner share one
 * database instance.
 */
package com.milavio.data.di

import android.content.Context
import androidx.room.Room
import com.milavio.data.db.AppDataBaseCleaner
import com.milavio.data.db.AppDatabase
import com.milavio.data.features.block_numbers.BlockNumberDAO
import com.milavio.data.features.block_numbers.BlockedCallDAO
import com.milavio.data.features.caller_id.CallerIdDAO
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val databaseModule = module {

    single<AppDatabase> { createAppDatabase(get()) }
    single<CallerIdDAO> { getCallerIdDao(get()) }
    single<BlockNumberDAO> { getBlockNumberDao(get()) }
    single<BlockedCallDAO> { getBlockedCallDao(get()) }
    singleOf(::AppDataBaseCleaner)
}

private fun createAppDatabase(context: Context): AppDatabase {
    // When the schema version changes and no migration exists, Room drops and recreates the tables
    // rather than failing, so stored data is lost.
    return Room.databaseBuilder(
        context,
        AppDatabase::class.java,
        "app-database"
    ).fallbackToDestructiveMigration()
        .build()
}

private fun getCallerIdDao(database: AppDatabase) = database.callerIdDAO()

private fun getBlockNumberDao(database: AppDatabase) = database.blockNumberDAO()

private fun getBlockedCallDao(database: AppDatabase) = database.blockedCallDAO()
