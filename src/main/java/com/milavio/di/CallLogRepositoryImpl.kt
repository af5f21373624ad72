/*
 * Provides call log data by combining a CallLogSource, which gives raw calls, the last dialed
 * number and contact lookups, with the CallLogLogic singleton, which handles grouped calls,
 * deletion and phone-type labels. Each contact that a lookup finds gets a readable phone type
 * before it is returned.
 */
package com.milavio.di

import android.content.Context
import com.milavio.data.features.call_log.CallLogSource
import com.milavio.domain.features.call_log.CallLogRepository
import com.milavio.domain.features.call_log.models.CallInfo
import com.milavio.domain.features.call_log.models.CallLogContact
import com.milavio.domain.features.call_log.models.GroupedCallLogs
import com.milavio.logic.CallLogLogic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CallLogRepositoryImpl(
    private val context: Context,
    private val callLogSource: CallLogSource
) : CallLogRepository {

    override fun getCallLog(from: Long): List<GroupedCallLogs> {
        return CallLogLogic.getInstance().getGroupedCallsFromDB(context, from)
    }

    override suspend fun getRawCallLog(limit: Int): List<CallInfo> {
        // A limit of 0 calls the source's overload that takes no limit; any other value, including
        // a negative one, is passed through unchanged.
        return when {
            limit == 0 -> callLogSource.getRawCalLog()
            else -> callLogSource.getRawCalLog(limit)
        }
    }

    override suspend fun deleteCallLog(ids: Set<Long>) {
        // Runs on the IO dispatcher, and the ids are converted to strings for CallLogLogic.
        withContext(Dispatchers.IO) {
            CallLogLogic.getInstance().deleteCallLogs(context, ids.map { it.toString() }.toTypedArray())
        }
    }

    override fun getLastDialedNumber(): String? {
        return callLogSource.getLastDialedNumber()
    }

    override suspend fun lookupContact(phoneNumber: String): CallLogContact? {
        // Reuses the batch lookup with a concurrency of 1 and takes the entry for the same number;
        // a missing or null entry returns null.
        return callLogSource.lookupContacts(setOf(phoneNumber), 1)[phoneNumber]?.apply {
            phoneType = CallLogLogic.getInstance()
                .getPhoneTypeString(context, rawPhoneType, rawPhoneLabel)
        }
    }

    override suspend fun lookupContacts(
        phoneNumbers: Set<String>,
        maxConcurrency: Int
    ): Map<String, CallLogContact?> {
        // Null entries stay in the map; only contacts that were found have phoneType set in place
        // from their raw type and label.
        return callLogSource.lookupContacts(phoneNumbers, maxConcurrency).mapValues { (_, contact) ->
            contact?.apply {
                phoneType = CallLogLogic.getInstance()
                    .getPhoneTypeString(context, rawPhoneType, rawPhoneLabel)
            }
        }
    }
}
