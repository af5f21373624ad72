package com.milavio.data.features.caller_log

import com.milavio.domain.features.caller_log.CallerLogRepository
import com.milavio.domain.features.caller_log.models.CallerLogRequest
import com.milavio.domain.features.caller_log.models.CallerLogResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CallerLogRepositoryImpl(
    private val restSource: CallerLogRestSource
) : CallerLogRepository {
    override suspend fun uploadCallerLog(request: CallerLogRequest): CallerLogResponse =
        withContext(Dispatchers.IO) { restSource.uploadCallerLog(request = request) }
}
