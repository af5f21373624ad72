package com.milavio.domain.features.caller_id

import com.milavio.domain.features.caller_id.models.Caller
import com.milavio.domain.features.caller_id.models.CallerIdRequest
import com.milavio.domain.features.caller_id.models.CallerIdResponse
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for caller ID data management.
 */
interface CallerIdRepository {
    /**
     * Get caller info by phone number
     */
    suspend fun getCallerByPhone(request: CallerIdRequest): CallerIdResponse?
    
    /**
     * Get all callers with flow
     */
    fun observeCallers(): Flow<List<Caller>>
    
    /**
     * Insert a single caller
     */
    fun insertCaller(caller: Caller)
    
    /**
     * Insert multiple callers
     */
    fun insertCallers(callers: List<Caller>)
    
    /**
     * Get all callers
     */
    fun getAllCallers(): List<Caller>
}
