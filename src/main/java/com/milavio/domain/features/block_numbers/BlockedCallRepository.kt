/*
 * Storage contract for the blocked-call log: full, anonymous and spam reads, single and batch
 * insert and delete, and an observable list.
 */
package com.milavio.domain.features.block_numbers

import com.milavio.domain.features.block_numbers.models.BlockedCall
import kotlinx.coroutines.flow.Flow

interface BlockedCallRepository {
    suspend fun getBlockedCalls(): List<BlockedCall>
    /**
     * Unlike the other members this is not suspend, so the Flow can be obtained outside a
     * coroutine.
     */
    fun observeBlockedCalls(): Flow<List<BlockedCall>>
    suspend fun getAnonymousCalls(): List<BlockedCall>
    suspend fun getSpamCalls(): List<BlockedCall>
    suspend fun insertBlockedCall(call: BlockedCall)
    suspend fun insertBlockedCalls(calls: List<BlockedCall>)
    suspend fun deleteBlockedCall(call: BlockedCall)
    suspend fun deleteBlockedCalls(calls: List<BlockedCall>)
}
