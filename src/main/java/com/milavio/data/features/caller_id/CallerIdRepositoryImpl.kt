/*
 * Connects the domain CallerIdRepository to local storage and the REST source. Writes and reads
 * convert between Caller and CallerEntity on each call, and observeCallers maps every list that
 * the DAO's Flow emits. Phone lookups go to the server and never to the local table.
 */
package com.milavio.data.features.caller_id

import com.milavio.data.features.caller_id.models.CallerEntity
import com.milavio.domain.features.caller_id.CallerIdRepository
import com.milavio.domain.features.caller_id.models.Caller
import com.milavio.domain.features.caller_id.models.CallerIdRequest
import com.milavio.domain.features.caller_id.models.CallerIdResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CallerIdRepositoryImpl(
    private val callerIdDAO: CallerIdDAO,
    private val callerIdRestSource: CallerIdRestSource
): CallerIdRepository {
    override fun insertCaller(caller: Caller) {
        callerIdDAO.insertCaller(CallerEntity.fromDomain(caller))
    }

    override fun insertCallers(callers: List<Caller>) {
        callerIdDAO.insertCallers(callers.map { CallerEntity.fromDomain(it) })
    }

    override fun observeCallers(): Flow<List<Caller>> {
        return callerIdDAO.observeCallLogs().map { list ->
            list.map { callerEntity -> callerEntity.mapToDomain() }
        }
    }

    override fun getAllCallers(): List<Caller> {
        return callerIdDAO.getAllCallers().map { it.mapToDomain() }
    }

    /**
     * Passes the fixed client key as the ClientAppKey header, and a null response is returned
     * unchanged.
     */
    override suspend fun getCallerByPhone(request: CallerIdRequest): CallerIdResponse? {
        return callerIdRestSource.getCallerId(
            clientAppKey = "ANDROID_TEST",
            request = request,
        )
    }
}
