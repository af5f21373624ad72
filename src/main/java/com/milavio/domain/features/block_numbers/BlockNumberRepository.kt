/*
 * Storage contract for blocked numbers: one-shot reads, a Flow observing the list, and single,
 * batch and wipe-all inserts and deletes, every member a suspend call.
 */
package com.milavio.domain.features.block_numbers

import com.milavio.domain.features.block_numbers.models.BlockedNumber
import kotlinx.coroutines.flow.Flow

interface BlockNumberRepository {
    suspend fun getAllBlockedNumbers(): List<BlockedNumber>
    suspend fun observeBlockedNumbers(): Flow<List<BlockedNumber>>
    suspend fun insertNumber(number: BlockedNumber)
    suspend fun insertNumbers(numbers: List<BlockedNumber>)
    /**
     * Overload taking raw fields; callers that omit isSpam store the entry as non-spam.
     */
    suspend fun insertNumber(number: String, description: String?, isSpam: Boolean = false)
    suspend fun deleteNumber(number: BlockedNumber)
    suspend fun deleteNumbers(numbers: List<BlockedNumber>)
    suspend fun deleteAllNumbers()
}
