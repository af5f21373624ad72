/*
 * Holds a title and CallInfo lists keyed by LocalDate, both empty by default.
 */
package com.milavio.contact_details.contract.calllogmoredetail

import com.milavio.contact_details.data.CallInfo

import java.time.LocalDate

data class CallLogMoreDetailsScreenState(
    val title: String = "",
    val callHistory: Map<LocalDate, List<CallInfo>> = emptyMap(),
)
