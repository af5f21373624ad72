/*
 * Creates a channel-bound Notification.Builder; that constructor exists only from Android O, so
 * callers check the version first.
 */
package com.milavio.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;

public abstract class NotificationBuilders {

    @SuppressLint("NewApi")
    public static Notification.Builder newNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }


}
