/*
 * Keeps the log of blocked, spam and anonymous calls on top of BlockedCallRepository and exposes
 * it enriched with contacts. On construction a collector on an IO scope watches the repository,
 * attaches a contact to each call by phone via ContactsInteractor, and republishes the list
 * through a replaying shared flow. Add and delete methods write only to the repository, so their
 * effect reaches blockedCalls through that collector. Counting and deleting re-read the full list
 * from the repository on each call.
 */
package com.milavio.domain.features.block_numbers

import com.milavio.domain.features.block_numbers.models.BlockedCall
import com.milavio.domain.features.contacts.ContactsInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Manages the call log of blocked calls and anonymous callers.
 */
class BlockedCallInteractor(
    private val contactsInteractor: ContactsInteractor,
    private val blockedCallRepository: BlockedCallRepository
) {
    /**
     * replay = 1 hands the newest enriched list to late subscribers; with no extra buffer,
     * DROP_OLDEST lets emit replace the replayed value instead of suspending.
     */
    private val mutableBlockedCallsFlow = MutableSharedFlow<List<BlockedCall>>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val blockedCallsFlow: Flow<List<BlockedCall>> = mutableBlockedCallsFlow

    val blockedCalls: Flow<List<BlockedCall>>
        get() = blockedCallsFlow

    suspend fun getBlockedHistory(): Int {
        val blockedCalls = blockedCallRepository.getBlockedCalls()
        return blockedCalls.size
    }

    suspend fun getAnonymousIdentified(): Int {
        val anonCalls = blockedCallRepository.getAnonymousCalls()
        return anonCalls.size
    }

    private var scope = CoroutineScope(Dispatchers.IO)

    init {
        // Attach the matching contact to each blocked call and republish the list
        scope.launch {
            // collectLatest cancels a running contact lookup when a newer list arrives, so only
            // the latest snapshot gets published; a call with no matching contact gets null.
            blockedCallRepository.observeBlockedCalls().collectLatest { calls ->
                val enriched = calls.map { call ->
                    val contact = contactsInteractor.searchContactByPhone(call.phone)
                        .firstOrNull()?.first
                    call.copy(contact = contact)
                }
                mutableBlockedCallsFlow.emit(enriched)
            }
        }
    }

    suspend fun addAnonymousNumber(number: String) {
        blockedCallRepository.insertBlockedCall(
            BlockedCall(
                phone = number,
                isAnonymous = true
            )
        )
    }

    suspend fun addBlockedNumber(number: String) {
        blockedCallRepository.insertBlockedCall(
            BlockedCall(
                phone = number
            )
        )
    }

    suspend fun addSpamNumber(number: String) {
        blockedCallRepository.insertBlockedCall(
            BlockedCall(
                phone = number,
                isSpam = true
            )
        )
    }

    suspend fun clearBlockedCallLog() {
        val blockedCalls = blockedCallRepository.getBlockedCalls()
        blockedCallRepository.deleteBlockedCalls(blockedCalls)
    }

    suspend fun deleteBlockedCall(id: Long) {
        val blockedCalls = blockedCallRepository.getBlockedCalls()
        // An id with no match deletes nothing and raises no error.
        val call = blockedCalls.firstOrNull { it.id == id }
        call?.let { blockedCallRepository.deleteBlockedCall(it) }
    }
}
