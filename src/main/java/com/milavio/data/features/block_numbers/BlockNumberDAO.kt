/*
 * Declares the Room queries and writes for the blocked_numbers table, keyed by phone. The suspend
 * methods read, insert or delete rows once. observeBlockedNumbers instead returns a Flow that
 * emits the full list again after the table changes.
 */
package com.milavio.data.features.block_numbers

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.milavio.data.features.block_numbers.models.BlockEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BlockNumberDAO {

    /**
     * Returns null when no row has this phone. Matching is exact string equality, so differently
     * formatted numbers do not match.
     */
    @Query("SELECT * FROM blocked_numbers WHERE phone = :number")
    suspend fun getBlockedNumberByPhone(number: String): BlockEntity?

    @Query("SELECT EXISTS (SELECT 1 FROM blocked_numbers WHERE phone = :number)")
    suspend fun isNumberBlocked(number: String): Boolean

    /**
     * True if at least one of the given phones is stored. An empty list gives an empty IN (), so
     * the count is 0 and the result is false.
     */
    @Query("SELECT COUNT(*) > 0 FROM blocked_numbers WHERE phone IN (:numbers)")
    suspend fun areNumbersBlocked(numbers: List<String>): Boolean

    @Query("SELECT * FROM blocked_numbers")
    suspend fun getAllBlockedNumbers(): List<BlockEntity>

    @Query("SELECT * FROM blocked_numbers")
    fun observeBlockedNumbers(): Flow<List<BlockEntity>>

    /**
     * A row whose phone already exists is replaced, so the stored fields become those of the new
     * entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNumber(number: BlockEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNumbers(numbers: List<BlockEntity>)

    /**
     * Rows are matched by phone only. A phone that is not stored is ignored without error.
     */
    @Delete
    suspend fun deleteNumber(caller: BlockEntity)

    @Delete
    suspend fun deleteNumbers(caller: List<BlockEntity>)

    @Query("DELETE FROM blocked_numbers")
    suspend fun deleteAllNumbers()
}
