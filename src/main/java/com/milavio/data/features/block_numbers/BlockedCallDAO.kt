/*
 * Room DAO for the blocked_calls table. Inserts replace any existing row whose key conflicts.
 * Deletes match the given entities by primary key. Reads come either as one-time suspend snapshots
 * or as a Flow that emits again whenever the table changes.
 */
package com.milavio.data.features.block_numbers

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.milavio.data.features.block_numbers.models.BlockedCallEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BlockedCallDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBlockedCall(call: BlockedCallEntity)

    /**
     * Unlike the filtered queries below, this query has no ORDER BY, so row order is not defined.
     */
    @Query("SELECT * FROM blocked_calls")
    fun observeBlockedCalls(): Flow<List<BlockedCallEntity>>


    @Query("SELECT * FROM blocked_calls")
    suspend fun getBlockedCalls(): List<BlockedCallEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBlockedCalls(calls: List<BlockedCallEntity>)

    @Delete
    suspend fun deleteBlockedCalls(calls: List<BlockedCallEntity>)

    @Delete
    suspend fun deleteBlockedCall(call: BlockedCallEntity)

    /**
     * These flags are compared with 1, the integer form in which they are stored; rows come back
     * newest first by date.
     */
    @Query("SELECT * FROM blocked_calls WHERE is_anonymous = 1 ORDER BY date DESC")
    suspend fun getAnonymousCalls(): List<BlockedCallEntity>

    @Query("SELECT * FROM blocked_calls WHERE is_spam = 1 ORDER BY date DESC")
    suspend fun getSpamCalls(): List<BlockedCallEntity>

}
