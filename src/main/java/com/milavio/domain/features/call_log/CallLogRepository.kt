/*
 * Declares the contract for reading the call log as raw or grouped entries, resolving numbers to
 * contacts singly or concurrently in bulk, deleting entries by id, and reading the last dialed
 * number.
 */
package com.milavio.domain.features.call_log

import com.milavio.domain.features.call_log.models.CallInfo
import com.milavio.domain.features.call_log.models.CallLogContact
import com.milavio.domain.features.call_log.models.GroupedCallLogs

interface CallLogRepository {
    suspend fun getRawCallLog(limit: Int = 0): List<CallInfo>
    fun getCallLog(from: Long = 0L): List<GroupedCallLogs>
    suspend fun lookupContact(phoneNumber: String): CallLogContact?
    suspend fun lookupContacts(phoneNumbers: Set<String>, maxConcurrency: Int): Map<String, CallLogContact?>
    suspend fun deleteCallLog(ids: Set<Long>)
    fun getLastDialedNumber(): String?
}
