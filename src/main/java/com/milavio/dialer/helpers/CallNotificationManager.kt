package com.milavio.dialer.helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.telecom.Call
import androidx.core.app.NotificationCompat
import com.milavio.dialer.R
import com.milavio.dialer.activities.CallActivity
import com.milavio.dialer.extensions.getPhoneNumber
import com.milavio.dialer.extensions.getStateCompat

/**
 * The ongoing notification of the primary call: who is on the line and the call's state; a ringing
 * call gets the high-priority channel and opens the call screen full-screen.
 */
class CallNotificationManager(private val context: Context) {
    private val notificationManager = context.getSystemService(NotificationManager::class.java)

    fun setupNotification() {
        val call = CallManager.getPrimaryCall() ?: return
        val state = call.getStateCompat()
        val isRinging = state == Call.STATE_RINGING
        val channelId = if (isRinging) CHANNEL_RINGING else CHANNEL_ONGOING
        if (isOreoPlus()) {
            val importance = if (isRinging) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, context.getString(R.string.Simpler_dialer), importance).apply { setSound(null, null) }
            )
        }
        val contactName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) call.details.contactDisplayName else null
        val title = contactName ?: call.getPhoneNumber()?.takeIf { it.isNotEmpty() }
            ?: context.getString(R.string.CoreResStringsHiddenNumber)
        val text = when (state) {
            Call.STATE_RINGING -> context.getString(R.string.CoreResStringsCallDirectionIncoming)
            Call.STATE_DIALING, Call.STATE_CONNECTING -> context.getString(R.string.CoreResStringsCalling)
            Call.STATE_HOLDING -> context.getString(R.string.CoreResStringsOnHold)
            else -> null
        }
        val openCallScreen = PendingIntent.getActivity(
            context, 0, CallActivity.getStartIntent(context), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_phone)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(openCallScreen)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(if (isRinging) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_DEFAULT)
            .setOngoing(true)
            .setSound(null)
        if (state == Call.STATE_ACTIVE) {
            builder.setUsesChronometer(true).setWhen(call.details.connectTimeMillis)
        }
        if (isRinging) builder.setFullScreenIntent(openCallScreen, true)
        // The state may have moved on while the notification was built.
        if (CallManager.state == state) notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    fun cancelNotification() {
        notificationManager.cancel(NOTIFICATION_ID)
    }

    private companion object {
        const val NOTIFICATION_ID = 42
        const val CHANNEL_RINGING = "call_ringing"
        const val CHANNEL_ONGOING = "call_ongoing"
    }
}
