package com.milavio.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.milavio.logic.NotificationsLogic;

/**
 * Removes the missed-calls notification and opens the launcher activity (MainActivity) on its
 * recent calls. It holds the action's name, which the notification's tap sends to MainActivity.
 */
public class MissedCallsNotificationClickReceiver extends BroadcastReceiver {
    public static final String ACTION_OPEN_CALL_LOG_HISTORY = "com.milavio.action.OPEN_CALL_LOG_HISTORY";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationsLogic.getInstance().clearSimplerNotification(context);
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null) return;
        Intent openRecents = new Intent(ACTION_OPEN_CALL_LOG_HISTORY)
                .setComponent(launchIntent.getComponent())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(openRecents);
    }
}
