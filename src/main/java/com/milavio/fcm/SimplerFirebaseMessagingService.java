/*
 * Receives Firebase Cloud Messaging callbacks; on a new registration token it runs the base
 * handling and logs a debug message, without storing the token.
 */
package com.milavio.fcm;

import android.app.NotificationManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.orhanobut.logger.Logger;

public class SimplerFirebaseMessagingService extends FirebaseMessagingService {
  private NotificationManager notificationManager = null;
  private String adminChannelId = "ADMIN_CHANNEL_ID";

  @Override
  public void onNewToken(String token) {
    super.onNewToken(token);
    Logger.d("onNewToken");
  }
}
