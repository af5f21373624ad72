/*
 * Posts and cancels one ongoing notification that opens the debugger screens. show() checks the
 * notification permission, creates the channel on Android O and later, and then builds a
 * notification. Tapping it opens the bottom sheet activity, and its action opens the settings
 * activity. hide() cancels by the same ID. The compat manager is set only inside show(), so hide()
 * before a successful show() only logs.
 */
package com.milavio.feature.debugger.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.milavio.feature.debugger.R
import com.milavio.feature.debugger.ui.bottom_sheet.DebuggerBottomSheetActivity
import com.milavio.feature.debugger.ui.settings.DebuggerSettingsActivity
import timber.log.Timber

internal class DebuggerNotificationManager(
    private val context: Context
) {

    /**
     * Stays null until show() passes the permission check.
     */
    private var notificationManagerCompat: NotificationManagerCompat? = null

    fun hide() {
        notificationManagerCompat?.cancel(NOTIFICATION_ID)
        Timber.d("Notification hidden")
    }

    @SuppressLint("MissingPermission")
    fun show() {
        // Below API 33 the POST_NOTIFICATIONS permission does not exist, so the notification is
        // treated as allowed.
        val hasPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
        if (!hasPermission) {
            Timber.d("Missing android.permission.POST_NOTIFICATIONS permission")
            return
        }

        notificationManagerCompat = NotificationManagerCompat.from(context)
        // Android fixes a channel's sound and vibration when the channel is first created, so
        // these settings take effect only on that first call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                DEBUG_NOTIFICATION_CHANNEL,
                DEBUG_NOTIFICATION_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.setSound(null, null)
            channel.enableVibration(false)
            notificationManagerCompat?.createNotificationChannel(channel)
        }

        val settingsIntent = context.createSettingsPendingIntent()
        val bottomSheetIntent = context.createBottomSheetPendingIntent()

        // The ongoing flag stops the user from swiping the notification away. On O and later the
        // channel importance, not this priority, decides how it is shown.
        val notificationBuilder = NotificationCompat.Builder(context, DEBUG_NOTIFICATION_CHANNEL)
            .setSmallIcon(R.drawable.feature_debugger_notification)
            .setContentTitle(context.getString(R.string.feature_debugger_notification_title))
            .setOngoing(true)
            .setSound(Uri.EMPTY)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(bottomSheetIntent)
            .addAction(
                R.drawable.feature_debugger_notification_settings,
                context.getString(R.string.feature_debugger_notification_settings),
                settingsIntent
            )

        // Posting again with the same ID replaces the existing notification, so repeated show()
        // calls do not stack copies.
        notificationManagerCompat?.notify(NOTIFICATION_ID, notificationBuilder.build())
        Timber.d("Notification shown")
    }

    /**
     * Both PendingIntents use request code 0, but their intents name different activities, so the
     * system keeps them apart.
     */
    private fun Context.createBottomSheetPendingIntent(): PendingIntent =
        PendingIntent.getActivity(
            this, 0,
            Intent(this, DebuggerBottomSheetActivity::class.java),
            immutableFlag()
        )

    private fun Context.createSettingsPendingIntent(): PendingIntent =
        PendingIntent.getActivity(
            this, 0,
            Intent(this, DebuggerSettingsActivity::class.java),
            immutableFlag()
        )

    /**
     * Android 12 and later require every PendingIntent to state whether it is mutable.
     */
    private fun immutableFlag(): Int = PendingIntent.FLAG_IMMUTABLE

    companion object {
        /**
         * Shared by notify and cancel, so hide() removes exactly the notification that show()
         * posted.
         */
        private const val NOTIFICATION_ID = 1
        private const val DEBUG_NOTIFICATION_CHANNEL = "DEBUG_NOTIFICATION_CHANNEL"
        private const val DEBUG_NOTIFICATION_NAME = "Debug panel"
    }
}
