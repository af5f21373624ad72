package com.milavio.domain.features.caller_log

import com.milavio.domain.features.caller_log.models.CallerLogRequest
import com.milavio.domain.features.caller_log.models.CallerLogResponse

interface CallerLogRepository {
    suspend fun uploadCallerLog(request: CallerLogRequest): CallerLogResponse
}
