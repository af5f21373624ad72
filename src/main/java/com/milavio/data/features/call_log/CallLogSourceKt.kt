/*
 * Holds the default row cap for the call-log queries and the raw read.
 */
package com.milavio.data.features.call_log

internal const val CALL_LOG_QUERY_LIMIT = 25_000_000
