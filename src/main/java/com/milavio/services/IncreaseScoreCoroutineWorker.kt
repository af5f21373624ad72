/*
 * Runs a WorkManager job that posts one score increase to the remote user API and waits for the
 * asynchronous Retrofit callback. doWork suspends in sendIncreaseScore until either callback
 * resumes it. Network, HTTP and server errors go to analytics through reportIncreaseScoreFailed,
 * and only a result code of 0 stores the scoreSent preference.
 */
package com.milavio.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.orhanobut.logger.Logger
import com.milavio.logic.UserManager
import com.milavio.model.remote.ApiController
import com.milavio.model.remote.RemoteUserApi
import com.milavio.model.requests.IncreaseScoreRequest
import com.milavio.domain.features.common.BaseResponse
import com.milavio.utils.AnalyticsUtils
import com.milavio.utils.FilesUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IncreaseScoreCoroutineWorker(
    appContext: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(appContext, workerParams) {
    
    /**
     * [CoroutineWorker.doWork] runs in the background.
     * Sends the score request; any exception is logged and reported as failure.
     * */
    override suspend fun doWork(): Result {
        try {
            // The callbacks resume without throwing, so a request that fails still yields success;
            // failure comes only from an exception escaping this call.
            sendIncreaseScore()
            return Result.success()
        } catch (e: Exception) {
            Logger.d(e)
            return Result.failure()
        }
    }
    
    /**
     * Sends the increase score request for the "scoreType" input and waits for its callback.
     * */
    private suspend fun sendIncreaseScore() = suspendCoroutine<Unit> { continuation ->
        val userService =
            ApiController.createService(RemoteUserApi::class.java)
        // The token is read when the job runs and sent with a bearer prefix; scoreType comes from
        // the work input.
        userService.increaseScore(
            "bearer ${UserManager.getInstance().token}",
            IncreaseScoreRequest(inputData.getString("scoreType"))
        ).enqueue(object : Callback<BaseResponse> {
            override fun onFailure(
                call: Call<BaseResponse>,
                t: Throwable
            ) {
                // Network errors carry -1 for both codes, plus the throwable's message.
                reportIncreaseScoreFailed(responseCode = -1, message = t.message)
                continuation.resume(Unit)
            }
            
            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                if (response.isSuccessful) {
                    // A missing body gives null here, which fails the check and is reported with
                    // result code -1.
                    if (response.body()?.resultCode == 0) {
                        FilesUtils.saveToPreferences("scoreSent", true)
                    } else {
                        reportIncreaseScoreFailed(
                            responseCode = response.body()?.resultCode ?: -1,
                            message = response.body()?.message
                        )
                    }
                } else {
                    // HTTP errors pass the status, for example 500, as code, and keep responseCode
                    // at -1.
                    reportIncreaseScoreFailed(
                        responseCode = -1,
                        code = response.code()
                    )
                }
                // Each callback resumes exactly once; skipping it would leave the worker
                // suspended, and a second resume would throw.
                continuation.resume(Unit)
            }
            
        })
    }
    
    private fun reportIncreaseScoreFailed(
        responseCode: Int,
        message: String? = null,
        code: Int = -1
    ) {
        AnalyticsUtils.increaseScoreFailed(applicationContext, responseCode, code, message)
    }
}
