/*
 * Wraps a call-log entry for display: fromDomain copies the id and direction code unchanged and
 * turns the domain date and duration into Context-formatted strings. The direction stays a raw
 * integer, so callers interpret it.
 */
package com.milavio.contact_details.data

import android.content.Context
import com.milavio.core.design_system.domain.toCallTime
import com.milavio.core.design_system.domain.toDuration

data class CallInfo(
    val id: Long,
    val duration: String?,
    val direction: Int,
    val time: String,
) {
    companion object {
        fun fromDomain(source: com.milavio.domain.features.call_log.models.CallInfo, context: Context) = CallInfo(
            id = source.id,
            time = source.callDate.toCallTime(context),
            direction = source.directionCode,
            duration = source.callDuration.toDuration(context),
        )
    }
}
