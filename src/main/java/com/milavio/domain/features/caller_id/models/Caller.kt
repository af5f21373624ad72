/*
 * Carries one phone number's identification: an optional name, a spam flag, a server-presence flag
 * and a millisecond timestamp.
 */
package com.milavio.domain.features.caller_id.models

/**
 * Domain model for caller identification.
 */
data class Caller(
    val phone: String,
    val name: String?,
    val isSpam: Boolean,
    val isExistOnServer: Boolean,
    val date: Long
) {
    /**
     * Stamps date with the current epoch milliseconds, so each call gets the time of its own
     * creation.
     */
    constructor(
        phone: String,
        name: String?,
        isSpam: Boolean,
        isExistOnServer: Boolean
    ) : this(
        phone = phone,
        name = name,
        isSpam = isSpam,
        isExistOnServer = isExistOnServer,
        date = System.currentTimeMillis()
    )
}
