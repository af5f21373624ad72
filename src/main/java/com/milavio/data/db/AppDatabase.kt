/*
 * Declares the Room database that stores caller, block-entry and blocked-call entities at schema
 * version 3, with one DAO accessor per feature. Room generates the implementations of these
 * abstract members.
 */
package com.milavio.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.milavio.data.features.block_numbers.BlockNumberDAO
import com.milavio.data.features.block_numbers.BlockedCallDAO
import com.milavio.data.features.block_numbers.models.BlockEntity
import com.milavio.data.features.block_numbers.models.BlockedCallEntity
import com.milavio.data.features.caller_id.CallerIdDAO
import com.milavio.data.features.caller_id.models.CallerEntity

/**
 * Raising the version needs a migration; without one, DatabaseModule's destructive fallback drops
 * all stored data.
 */
@Database(
    entities = [
        CallerEntity::class, BlockEntity::class, BlockedCallEntity::class,
    ],
    version = 3
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun callerIdDAO(): CallerIdDAO

    abstract fun blockNumberDAO(): BlockNumberDAO

    abstract fun blockedCallDAO(): BlockedCallDAO
}
