/*
 * Runs the interactor's uploadDailyAppLog as a WorkManager coroutine job, moved onto the IO
 * dispatcher. Any exception from the upload is logged through Timber at debug level and ends the
 * run as Result.failure, which WorkManager does not retry; otherwise the run succeeds.
 */
package com.milavio.domain.features.caller_log

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class DailyAppLogWorker(
        appContext: Context,
        workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams), KoinComponent {

  /**
   * Lazy Koin lookup, so Koin must be started before doWork first touches it.
   */
  private val interactor: CallerLogInteractor by inject()

  override suspend fun doWork(): Result =
          withContext(Dispatchers.IO) {
            try {
              interactor.uploadDailyAppLog()
            } catch (e: Exception) {
              Timber.d(e)
              return@withContext Result.failure()
            }
            return@withContext try {
              Result.success()
            } catch (e: Exception) {
              Timber.d(e)
              Result.failure()
            }
          }

  companion object {
    const val TAG_RUN = "dailyAppLogWorkerTag"
  }
}
