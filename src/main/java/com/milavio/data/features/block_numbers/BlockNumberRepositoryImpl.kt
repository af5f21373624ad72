package com.milavio.data.features.block_numbers

import com.milavio.data.features.block_numbers.models.BlockEntity
import com.milavio.domain.features.block_numbers.BlockNumberRepository
import com.milavio.domain.features.block_numbers.models.BlockedNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class BlockNumberRepositoryImpl(
    private val blockNumberDAO: BlockNumberDAO
) : BlockNumberRepository {

    override suspend fun deleteAllNumbers() {
        withContext(Dispatchers.IO) {
            blockNumberDAO.deleteAllNumbers()
        }
    }

    override suspend fun deleteNumber(number: BlockedNumber) {
        blockNumberDAO.deleteNumber(BlockEntity.fromDomain(number))
    }

    override suspend fun deleteNumbers(numbers: List<BlockedNumber>) {
        blockNumberDAO.deleteNumbers(numbers.map { BlockEntity.fromDomain(it) })
    }

    override suspend fun getAllBlockedNumbers(): List<BlockedNumber> {
        return blockNumberDAO.getAllBlockedNumbers().map { it.toDomain() }
    }

    override suspend fun insertNumber(number: String, description: String?, isSpam: Boolean) {
        // The raw fields are wrapped in a domain model first, so this overload produces its row
        // through the same fromDomain conversion as the other insert methods.
        val blockedNumber = BlockedNumber(number, description, isSpam = isSpam)
        blockNumberDAO.insertNumber(BlockEntity.fromDomain(blockedNumber))
    }

    override suspend fun insertNumber(number: BlockedNumber) {
        blockNumberDAO.insertNumber(BlockEntity.fromDomain(number))
    }

    override suspend fun insertNumbers(numbers: List<BlockedNumber>) {
        blockNumberDAO.insertNumbers(numbers.map { BlockEntity.fromDomain(it) })
    }

    override suspend fun observeBlockedNumbers(): Flow<List<BlockedNumber>> {
        // Flow.map converts lazily: the entity-to-domain mapping runs on every emitted list while
        // the flow is collected, not once when this method returns.
        return blockNumberDAO.observeBlockedNumbers().map { list ->
            list.map { it.toDomain() }
        }
    }
}
