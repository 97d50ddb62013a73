// Stand-in for React Native Firebase's messaging service: in place of JavaScript events, it sends
// tokens and message data as broadcasts within the app.
package io.invertase.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Extends plain Service, not FirebaseMessagingService as the library's class does, so these hooks
 * run only when called directly.
 */
public class ReactNativeFirebaseMessagingService extends Service {

    public void onNewToken(String token) {
        sendBroadcast(new Intent("messaging_token_refresh").setPackage(getPackageName()).putExtra("token", token));
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intent intent = new Intent("messaging_message_received").setPackage(getPackageName());
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
