package com.milavio.domain.features.call_log.models

import android.provider.CallLog

/**
 * Holds the calls listed under one phoneNumber; contact defaults to null.
 */
data class GroupedCalLogItem(
    val contact: CallLogContact? = null,
    val phoneNumber: String,
    val callsList: List<CallInfo>
)

/**
 * Converts [CallLogData] to [CallInfo].
 */
fun com.milavio.domain.features.call_log.models.CallLogData.toCallInfo(): CallInfo =
    CallInfo(
        id = id.toLong(),
        contactId = contactId.takeIf { it > 0 },
        phoneNumber = phoneNumber,
        directionCode = directionCode,
        callDate = callDate,
        callDuration = callDuration,
        isBlocked = isBlocked,
        isMissed = directionCode == CallLog.Calls.MISSED_TYPE
    )

/**
 * Converts a list of calls to a map of phone number to contact, preferring the best contact.
 * A contact with a photo scores 10 and one with a non-blank name scores 5; numbers without
 * any contact map to null.
 */
fun List<CallInfo>.toPhoneContactMapPreferBest(): Map<String, CallLogContact?> {
    // Insertion-ordered map, so numbers keep the order in which their first call appears.
    val result = mutableMapOf<String, MutableList<CallInfo>>()
    for (call in this) {
        result.getOrPut(call.phoneNumber) { mutableListOf() }.add(call)
    }
    
    // Ties keep the first contact found in call order. A contact with both a photo and a name
    // scores 15 and beats a name-only contact's 5.
    return result.mapValues { (_, calls) ->
        calls.mapNotNull { it.contact }.maxByOrNull { c ->
            (if (c.photoUri != null) 10 else 0) + (if (!c.name.isNullOrBlank()) 5 else 0)
        }
    }
}
