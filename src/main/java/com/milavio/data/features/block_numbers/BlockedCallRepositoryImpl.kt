package com.milavio.data.features.block_numbers

import com.milavio.data.features.block_numbers.models.BlockedCallEntity
import com.milavio.domain.features.block_numbers.BlockedCallRepository
import com.milavio.domain.features.block_numbers.models.BlockedCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BlockedCallRepositoryImpl(private val blockedCallDAO: BlockedCallDAO) : BlockedCallRepository {
    override suspend fun deleteBlockedCall(call: BlockedCall) {
        blockedCallDAO.deleteBlockedCall(
            BlockedCallEntity.fromDomain(call)
        )
    }

    /**
     * The whole list is converted first and handed over in one DAO call; an empty list becomes an
     * empty entity list.
     */
    override suspend fun deleteBlockedCalls(calls: List<BlockedCall>) {
        blockedCallDAO.deleteBlockedCalls(
            calls.map(BlockedCallEntity::fromDomain)
        )
    }

    /**
     * The three read methods filter nothing here, so which calls count as anonymous, blocked or
     * spam is decided by the DAO queries.
     */
    override suspend fun getAnonymousCalls(): List<BlockedCall> {
        return blockedCallDAO.getAnonymousCalls().map { it.toDomain() }
    }

    override suspend fun getBlockedCalls(): List<BlockedCall> {
        return blockedCallDAO.getBlockedCalls().map { it.toDomain() }
    }

    override suspend fun getSpamCalls(): List<BlockedCall> {
        return blockedCallDAO.getSpamCalls().map { it.toDomain() }
    }

    override suspend fun insertBlockedCall(call: BlockedCall) {
        blockedCallDAO.insertBlockedCall(
            BlockedCallEntity.fromDomain(call)
        )
    }

    override suspend fun insertBlockedCalls(calls: List<BlockedCall>) {
        blockedCallDAO.insertBlockedCalls(
            calls.map(BlockedCallEntity::fromDomain)
        )
    }

    /**
     * Not suspending: the returned Flow remaps each list the DAO emits, so collectors get domain
     * objects on every update.
     */
    override fun observeBlockedCalls(): Flow<List<BlockedCall>> {
        return blockedCallDAO.observeBlockedCalls().map { entities ->
            entities.map { it.toDomain() }
        }
    }
}
