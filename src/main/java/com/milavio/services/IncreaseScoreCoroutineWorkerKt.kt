/*
 * Schedules IncreaseScoreCoroutineWorker once with scoreType "0"; JvmName lets Java call it as
 * IncreaseScoreCoroutineWorkerKt.
 */
@file:JvmName("IncreaseScoreCoroutineWorkerKt")

package com.milavio.services

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

fun startIncreaseScoreCoroutineWorker(context: Context) {
    val request = OneTimeWorkRequestBuilder<IncreaseScoreCoroutineWorker>()
        .setInputData(
            workDataOf(
                "scoreType" to "0"
            )
        )
        .build()
    
    val workManager = WorkManager.getInstance(context)
    // This is not unique work, so each call queues another request.
    workManager.enqueue(request)
}
