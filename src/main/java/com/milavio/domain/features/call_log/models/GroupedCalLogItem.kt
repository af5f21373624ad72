package com.milavio.domain.features.call_log.models

/**
 * Holds the calls listed under one phoneNumber; contact defaults to null.
 */
data class GroupedCalLogItem(
    val contact: CallLogContact? = null,
    val phoneNumber: String,
    val callsList: List<CallInfo>
)
