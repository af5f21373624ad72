/*
 * Declares read-only accessors for remote feature switches, caller log limits and timing, and the
 * caller ID cache lifetime.
 */
package com.milavio.domain.features.remote_config

interface RemoteConfigRepository {
    fun isEnrichEnabled(): Boolean
    fun isCallerLogEnabled(): Boolean
    fun getCallLogLimit(): Int
    fun getCallerLogFirstRunDays(): Int
    fun getCallerLogPeriodicRunHours(): Int
    fun getCallerLogSpamDurationSeconds(): Int
    fun getCallerIdCacheLifetime(): Double
}
