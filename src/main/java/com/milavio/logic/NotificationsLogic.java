package com.milavio.logic;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.milavio.R;
import com.milavio.domain.features.app.AppRepository;
import com.milavio.domain.features.call_log.models.CallLogData;
import com.milavio.utils.FilesUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.koin.java.KoinJavaComponent;

/**
 * The app's own notifications: missed calls and the draw-over-other-apps permission request.
 */
public class NotificationsLogic {
    private static final int MISSED_CALLS_NOTIFICATION_ID = 1001;
    private static final int DRAW_OVER_NOTIFICATION_ID = 1002;
    private static final String MISSED_CALLS_CHANNEL_ID = "missed_calls";
    private static final String PERMISSIONS_CHANNEL_ID = "permissions";
    private static final String LAST_MISSED_CALL_DATE_KEY = "last_missed_call_date";
    private static final String LAST_MISSED_CALL_ID_KEY = "last_missed_call_id";

    private static final NotificationsLogic instance = new NotificationsLogic();

    private NotificationsLogic() {
    }

    public static NotificationsLogic getInstance() {
        return instance;
    }

    /**
     * Removes the missed-calls notification.
     */
    public void clearSimplerNotification(Context context) {
        NotificationManagerCompat.from(context).cancel(MISSED_CALLS_NOTIFICATION_ID);
    }

    /**
     * Calls older than this date (epoch ms) no longer count as new missed calls.
     */
    public void setLastMissedCallDate(long date) {
        FilesUtils.saveToPreferences(LAST_MISSED_CALL_DATE_KEY, date);
    }

    public long getLastMissedCallDate() {
        return FilesUtils.getLongFromPreferences(LAST_MISSED_CALL_DATE_KEY, 0L);
    }

    public long getLastMissedCallId() {
        return FilesUtils.getLongFromPreferences(LAST_MISSED_CALL_ID_KEY, -1L);
    }

    public void setLastMissedCallId(long callId) {
        FilesUtils.saveToPreferences(LAST_MISSED_CALL_ID_KEY, callId);
    }

    /**
     * One notification for all new missed calls; a tap opens MainActivity on the recent calls (from
     * Android 12 on, an activity can't be started from a receiver that a notification started).
     */
    public void postMissedCallNotification(Context context, ArrayList<CallLogData> missedCalls) {
        LinkedHashSet<String> callers = new LinkedHashSet<>();
        for (CallLogData call : missedCalls) {
            String name = call.getContactName();
            callers.add(TextUtils.isEmpty(name) ? call.getPhoneNumber() : name);
        }
        String title = missedCalls.size() == 1 ? context.getString(R.string.CoreResStringsCallDirectionMissed)
                : context.getString(R.string.CoreResStringsMissedCalls) + " (" + missedCalls.size() + ")";
        Intent clickIntent = KoinJavaComponent.<AppRepository>get(AppRepository.class).getRecentCallsIntent();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, MISSED_CALLS_NOTIFICATION_ID, clickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, MISSED_CALLS_CHANNEL_ID)
                .setSmallIcon(R.drawable.call_missed)
                .setContentTitle(title)
                .setContentText(TextUtils.join(", ", callers))
                .setNumber(missedCalls.size())
                .setCategory(NotificationCompat.CATEGORY_MISSED_CALL)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        notify(context, MISSED_CALLS_CHANNEL_ID, context.getString(R.string.CoreResStringsMissedCallsNotifications),
                MISSED_CALLS_NOTIFICATION_ID, builder);
    }

    /**
     * Asks for the draw-over-other-apps permission that the caller-ID cards need; a tap opens the
     * system setting for this app.
     */
    public void postDrawOverPermissionNotification(Context context) {
        Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, DRAW_OVER_NOTIFICATION_ID, settingsIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String title = context.getString(R.string.CoreResStringsOnTopBadgeTitle);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, PERMISSIONS_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_settings)
                .setContentTitle(title)
                .setContentText(PackageLogic.getInstance().getAppName(context))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        notify(context, PERMISSIONS_CHANNEL_ID, title, DRAW_OVER_NOTIFICATION_ID, builder);
    }

    private void notify(Context context, String channelId, String channelName, int id, NotificationCompat.Builder builder) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(channelId,
                NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(channelName).build());
        if (!manager.areNotificationsEnabled()) return;
        try {
            manager.notify(id, builder.build());
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
