/*
 * Carries one Serializable call log entry, where originalNumber defaults to phoneNumber and
 * dayOfEpoch defaults to -1.
 */
package com.milavio.domain.features.call_log.models

import java.io.Serializable

data class CallInfo(
    val id: Long,
    val contactId: Long? = null,
    val contact: CallLogContact? = null,
    val phoneNumber: String,
    val originalNumber: String = phoneNumber,
    val directionCode: Int,
    val callDate: Long,
    val callDuration: Long,
    val isBlocked: Boolean,
    val isMissed: Boolean,
    val dayOfEpoch: Int = -1
): Serializable
