/*
 * Holds blocked calls grouped under each LocalDate key; the map is empty by default.
 */
package com.milavio.protect.contract.blocked_call_log

import java.time.LocalDate

data class BlockedLogScreenState(
    val groupedLog: Map<LocalDate, List<BlockedCallItem>> = emptyMap(),
)
