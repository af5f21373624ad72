/*
 * Declares the Room queries for the caller_id table: inserts that replace conflicting rows, a full
 * read either once or as a Flow, a delete, and a lookup by phone.
 */
package com.milavio.data.features.caller_id

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.milavio.data.features.caller_id.models.CallerEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CallerIdDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCaller(caller: CallerEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCallers(callers: List<CallerEntity>)

    @Query("SELECT * FROM caller_id")
    fun getAllCallers(): List<CallerEntity>

    @Query("SELECT * FROM caller_id")
    fun observeCallLogs(): Flow<List<CallerEntity>>

    @Delete
    fun deleteCaller(caller: CallerEntity)

    /**
     * Returns null when no row has this phone.
     */
    @Query("SELECT * FROM caller_id WHERE phone = :phone")
    fun getCallerByPhone(phone: String): CallerEntity?

}
