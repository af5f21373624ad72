/*
 * Holds caller-ID data for display, built from a domain Caller through fromDomain.
 */
package com.milavio.contact_details.contract

import com.milavio.domain.features.caller_id.models.Caller

data class CallerIdInfo(
    val name: String? = null,
    val numberOfReports: Int = 0,
    val isSpam: Boolean = false
) {
    companion object {
        /**
         * numberOfReports is not set here, so it stays 0.
         */
        fun fromDomain(caller: Caller): CallerIdInfo =
            CallerIdInfo(
                name = caller.name,
                isSpam = caller.isSpam
            )
    }
}
