package com.milavio.domain.features.caller_log

import android.content.Context
import androidx.core.os.bundleOf
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.milavio.analytics.AnalyticsProvider
import com.milavio.domain.features.app.AppRepository
import com.milavio.domain.features.call_log.CallLogRepository
import com.milavio.domain.features.caller_log.models.Call
import com.milavio.domain.features.caller_log.models.CallerLogRequest
import com.milavio.domain.features.contacts.ContactsRepository
import com.milavio.domain.features.contacts.CountryCodeProvider
import com.milavio.domain.features.preferences.PreferencesInteractor
import com.milavio.domain.features.remote_config.RemoteConfigRepository
import java.util.concurrent.TimeUnit

/**
 * Uploads the device call log to the backend: once for the last FirstRun days, then periodically
 * the calls made since the last upload.
 */
class CallerLogInteractor(
    private val callerLogRepository: CallerLogRepository,
    private val callLogRepository: CallLogRepository,
    private val analyticsProvider: AnalyticsProvider,
    private val contactsRepository: ContactsRepository,
    private val preferencesInteractor: PreferencesInteractor,
    private val countryCodeProvider: CountryCodeProvider,
    private val appRepository: AppRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val context: Context,
) {
    private val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    /** Enqueues the first upload, or the periodic one once the first has completed. */
    fun schedulerFirstAppLogWorker() {
        if (preferencesInteractor.isCallerLogFirstStartCompleted) return schedulerDailyAppLogWorker()
        val request = OneTimeWorkRequestBuilder<FirstAppLogWorker>()
            .setConstraints(constraints)
            .addTag(TAG)
            .addTag(FirstAppLogWorker.TAG_RUN)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(FirstAppLogWorker.TAG_RUN, ExistingWorkPolicy.KEEP, request)
    }

    private fun schedulerDailyAppLogWorker() {
        val hours = remoteConfigRepository.getCallerLogPeriodicRunHours().toLong().coerceAtLeast(1L)
        val request = PeriodicWorkRequestBuilder<DailyAppLogWorker>(hours, TimeUnit.HOURS)
            .setConstraints(constraints)
            .addTag(TAG)
            .addTag(DailyAppLogWorker.TAG_RUN)
            .build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(DailyAppLogWorker.TAG_RUN, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    suspend fun uploadFirstAppLog() {
        if (!remoteConfigRepository.isCallerLogEnabled()) return
        val days = remoteConfigRepository.getCallerLogFirstRunDays().toLong()
        upload(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days))
        preferencesInteractor.setCallerLogFirstStartCompleted(true)
        schedulerDailyAppLogWorker()
    }

    suspend fun uploadDailyAppLog() {
        if (!remoteConfigRepository.isCallerLogEnabled()) return
        val hours = remoteConfigRepository.getCallerLogPeriodicRunHours().toLong()
        val from = maxOf(preferencesInteractor.callerLogLastUploadDate, System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours))
        upload(from)
        preferencesInteractor.setCallerLogDayUploaded(true)
    }

    /** Sends the calls made after [from] in pages whose size the server dictates. */
    private suspend fun upload(from: Long) {
        preferencesInteractor.setCallerLogStarted(true)
        val startedAt = System.currentTimeMillis()
        val calls = callLogRepository.getRawCallLog(remoteConfigRepository.getCallLogLimit()).orEmpty()
            .filter { it.callDate > from }
        val contactPhones = contactsRepository.getAllPhones().values.flatten()
            .map { it.filter(Char::isDigit) }.toSet()
        val spamSeconds = remoteConfigRepository.getCallerLogSpamDurationSeconds()
        val items = calls.map {
            val inContacts = it.contactId != null || it.phoneNumber.filter(Char::isDigit) in contactPhones
            Call(
                spam = if (!inContacts && it.callDuration < spamSeconds) 1 else 0,
                id = it.id.toInt(),
                inContacts = inContacts,
                number = it.phoneNumber,
                type = it.directionCode,
                date = it.callDate.toString(),
            )
        }
        var index = 0
        while (index < items.size) {
            val pageSize = preferencesInteractor.callerLogPageSize.takeIf { it > 0 } ?: DEFAULT_PAGE_SIZE
            val page = items.subList(index, minOf(index + pageSize, items.size))
            val response = callerLogRepository.uploadCallerLog(
                CallerLogRequest(
                    addressBookCountryCode = countryCodeProvider.getContactsCountryCode(),
                    calls = page,
                    simCountryCode = countryCodeProvider.getSimCountryCode(),
                    deviceId = appRepository.deviceId,
                )
            )
            response.result?.pageSize?.takeIf { it > 0 }?.let { preferencesInteractor.callerLogPageSize = it }
            index += page.size
        }
        preferencesInteractor.callerLogLastUploadDate = startedAt
        analyticsProvider.sendEvent("caller_log_uploaded", bundleOf("calls" to items.size))
    }

    companion object {
        const val TAG = "appLogWorker"
        private const val DEFAULT_PAGE_SIZE = 500
    }
}
