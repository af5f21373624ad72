/*
 * Schedules a one-off silent backup through WorkManager, but only when a user is present and
 * contacts permissions are granted; the periodic variant does nothing.
 */
package com.milavio.di

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.orhanobut.logger.Logger
import com.milavio.domain.features.backups.BackupRepository
import com.milavio.logic.UserManager
import com.milavio.services.SilentBackupCoroutineWorker
import com.milavio.utils.PermissionUtils
import java.util.concurrent.TimeUnit

class BackupRepositoryImpl(private val context: Context): BackupRepository {
    override fun scheduleSilentBackup() {
        val user = UserManager.getInstance().user

        // If either check fails, the method returns without logging or enqueuing anything.
        if (user == null || !PermissionUtils.hasContactsPermissions(context)) {
            return
        }

        Logger.i("-- silent backup job scheduled")

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // When the worker asks to retry, the delay backs off exponentially, starting at three
        // seconds.
        val backupWorkRequest = OneTimeWorkRequest.Builder(SilentBackupCoroutineWorker::class.java)
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                3000,
                TimeUnit.MILLISECONDS
            )
            .build()

        // The name is fixed and the policy is REPLACE, so a second call cancels any pending or
        // running request with that name and enqueues the new one.
        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(
                "tag_single_run",
                ExistingWorkPolicy.REPLACE,
                backupWorkRequest
            )
    }

    override fun scheduleSilentPeriodicBackup() {
    }
}
