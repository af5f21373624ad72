/*
 * Runs a WorkManager job that starts the initial contacts backup on an IO-dispatched coroutine,
 * but only when a user is set and contacts permission is granted. An exception thrown by the
 * backup call is logged and turned into a failure result.
 */
package com.milavio.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.orhanobut.logger.Logger
import com.milavio.logic.BackupLogic
import com.milavio.logic.UserManager
import com.milavio.utils.PermissionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SilentBackupCoroutineWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {
    companion object {
        const val TAG_SINGLE_RUN = "tag_single_run"
        const val TAG_RECURRING_RUN = "tag_recurring_run"
    }

    private fun uploadBackup() {
        Logger.i("SilentBackupJob uploadBackup")
        // Both checks must pass. If either fails, the method returns without doing anything and
        // doWork still reports success.
        if (UserManager.getInstance().user != null && PermissionUtils.hasContactsPermissions(applicationContext)) {
            BackupLogic.getInstance().startInitialBackup(applicationContext)
        }
    }

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                uploadBackup()
                Result.success()
            } catch (e: Exception) {
                Logger.d(e)
                Result.failure()
            }
        }
    }
}
