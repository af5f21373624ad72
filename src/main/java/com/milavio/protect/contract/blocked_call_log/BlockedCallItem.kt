/*
 * Describes one blocked call; callers must pass id, phone and date, which have no defaults.
 */
package com.milavio.protect.contract.blocked_call_log

data class BlockedCallItem(
    val id: Long,
    val contactName: String? = null,
    val phone: String,
    val imageUri: String? = null,
    val date: Long,
    val isSpam: Boolean = false,
    val isAnonymous: Boolean = false,
    val totalReports: Int = 0,
)
