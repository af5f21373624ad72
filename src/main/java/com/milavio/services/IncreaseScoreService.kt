/*
 * Sends a score-increase request for the score type in the intent's "scoreType" extra and records
 * the outcome. On Android O and later it first makes itself a foreground service with a
 * notification that opens the launcher activity. The Retrofit call is enqueued, and a
 * CountDownLatch holds onHandleIntent's worker thread until either callback counts it down. A
 * reply with resultCode 0 saves a "scoreSent" preference flag, and every other outcome goes
 * through reportScoreFailure to analytics.
 */
package com.milavio.services

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build

import androidx.annotation.RequiresApi

import com.milavio.R
import com.milavio.logic.UserManager
import com.milavio.model.remote.ApiController
import com.milavio.model.remote.RemoteUserApi
import com.milavio.model.requests.IncreaseScoreRequest
import com.milavio.domain.features.common.BaseResponse
import com.milavio.ui.activities.BaseAppLauncherActivity
import com.milavio.utils.AnalyticsUtils
import com.milavio.utils.FilesUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.concurrent.CountDownLatch

/**
 * IntentService handles one intent at a time on a worker thread. The request here is enqueued, and
 * onHandleIntent waits until one of its callbacks has run.
 */
class IncreaseScoreService : IntentService("IncreaseScoreService") {

    /**
     * Creates the channel, builds the notification and calls startForeground with id 1; its only
     * caller checks for O or later first.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun startForegroundWithNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // createNotificationChannel returns the id it is given, so channelId is
                        // this package-prefixed string.
                        createNotificationChannel("$packageName.RegisterAnonymousLoginService", "My Background Service")
                    } else {
                        // If earlier version channel ID is not used
                        ""
                    }

            // Tapping the notification opens BaseAppLauncherActivity through this PendingIntent.
            val notificationIntent = Intent(this, BaseAppLauncherActivity::class.java)
            val pendingIntent = PendingIntent.getActivity(this,
                    0, notificationIntent, 0)

            val notification = Notification.Builder(this, channelId)
                    .setContentTitle(getText(R.string.app_name))
                    .setSmallIcon(R.drawable.ic_launcher_merge)
                    .setContentIntent(pendingIntent)
                    .build()
            startForeground(1, notification)
        }
    }

    /**
     * A null intent does nothing: no notification and no request.
     */
    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundWithNotification()
            }

            // Count of one: each branch of both callbacks counts down exactly once, so await
            // always returns after the single reply.
            val replied = CountDownLatch(1)
            // The token is read from the UserManager singleton when the request is built, and gets
            // the "bearer " prefix; the extra is passed on as returned, null if absent.
            ApiController.createService(RemoteUserApi::class.java).increaseScore("bearer ${UserManager.getInstance().token}", IncreaseScoreRequest(intent.getStringExtra("scoreType")))
                    .enqueue(object : Callback<BaseResponse> {
                        override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                            // A transport failure has no HTTP status or result code, so both are
                            // reported as -1 with the throwable's message.
                            reportScoreFailure(-1, -1, t.message)
                            replied.countDown()
                        }

                        override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                            if (response.isSuccessful) {
                                val body = response.body()

                                // A missing body makes body?.resultCode null, which is not 0, so
                                // it is reported with resultCode -1. Example: HTTP 200 with
                                // resultCode 3 gives reportScoreFailure(3, -1, message).
                                if (body?.resultCode == 0) {
                                    FilesUtils.saveToPreferences("scoreSent", true)
                                } else {
                                    reportScoreFailure(response.body()?.resultCode
                                            ?: -1, -1,
                                            response.body()?.message
                                    )
                                }
                            } else {
                                // A non-2xx status reports only the HTTP code, e.g. 401 gives (-1,
                                // 401, null).
                                reportScoreFailure(-1, response.code(), null)
                            }
                            // Counted down after the branch, so the waiting thread is released
                            // whatever the response held.
                            replied.countDown()
                        }
                    })
            // Waits for the reply, so the service and its foreground state last until it arrives.
            replied.await()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String): String {
        // IMPORTANCE_NONE keeps the channel's notifications silent and out of sight.
        val chan = NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_NONE)
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(chan)
        return channelId
    }

    /**
     * -1 marks a code that does not apply to that outcome.
     */
    private fun reportScoreFailure(resultCode: Int, httpRespondCode: Int, message: String?) {
        AnalyticsUtils.increaseScoreFailed(this, resultCode, httpRespondCode, message)
    }
}
