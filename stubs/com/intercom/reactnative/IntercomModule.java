// Stand-in for Intercom's React Native module (which needs Intercom's servers): it keeps the push
// token in preferences and posts Intercom's pushes as plain notifications.
package com.intercom.reactnative;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class IntercomModule {

    public static void sendTokenToIntercom(Application application, String token) {
        application.getSharedPreferences("intercom", Context.MODE_PRIVATE).edit().putString("push_token", token).apply();
    }

    public static boolean isIntercomPush(RemoteMessage remoteMessage) {
        return "intercom_sdk".equals(remoteMessage.getData().get("receiver"));
    }

    /**
     * Builds the notification itself from the title and body keys, whereas Intercom's module hands
     * the data to Intercom's push client.
     */
    public static void handleRemotePushMessage(Application application, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        NotificationManager manager = application.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("intercom", "Intercom", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(data.hashCode(), new Notification.Builder(application, "intercom")
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("body"))
                .build());
    }
}
