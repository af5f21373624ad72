/*
 * Exposes remote config values through the repository interface. It looks up the RemoteConfigLogic
 * instance on every call instead of caching it, so each read returns whatever that instance holds
 * at the time.
 */
package com.milavio.di

import com.milavio.domain.features.remote_config.RemoteConfigRepository
import com.milavio.logic.RemoteConfigLogic

class RemoteConfigRepositoryImpl : RemoteConfigRepository {

    override fun getCallerIdCacheLifetime(): Double = RemoteConfigLogic.getInstance().callerIdCacheLifetime
    /**
     * The count getters convert the underlying values with toInt() before returning them.
     */
    override fun getCallerLogFirstRunDays(): Int = RemoteConfigLogic.getInstance().callerLogFirstRunDays.toInt()
    override fun getCallerLogPeriodicRunHours(): Int = RemoteConfigLogic.getInstance().callerLogPeriodicRunHours.toInt()
    override fun getCallerLogSpamDurationSeconds(): Int = RemoteConfigLogic.getInstance().callerLogSpamDuration.toInt()
    override fun getCallLogLimit(): Int = RemoteConfigLogic.getInstance().callLogLimit.toInt()
    override fun isEnrichEnabled(): Boolean = RemoteConfigLogic.getInstance().isEnrichEnabled
    override fun isCallerLogEnabled(): Boolean = RemoteConfigLogic.getInstance().isCallerLogEnabled
}
