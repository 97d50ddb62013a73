/*
 * Receives Firebase Cloud Messaging events and shares them with Intercom. A new token is
 * registered with Intercom first and then passed on to the base React Native Firebase service.
 * Incoming messages that Intercom recognizes as its own are handled only by Intercom, and all
 * other messages go to the base service.
 */
package valtario.drivelog;

import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.intercom.reactnative.IntercomModule;

import io.intercom.android.sdk.push.IntercomPushClient;
import io.invertase.firebase.messaging.ReactNativeFirebaseMessagingService;

public class PushNotificationService extends ReactNativeFirebaseMessagingService {
    private static final String TAG = "PushNotificationService";
    private final IntercomPushClient intercomPushClient = new IntercomPushClient();

    @Override
    public void onNewToken(String token) {
        IntercomModule.sendTokenToIntercom(this.getApplication(), token);
        super.onNewToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "Hi I received a push message: " + remoteMessage.getData().toString());
        if (IntercomModule.isIntercomPush(remoteMessage)) {
            IntercomModule.handleRemotePushMessage(this.getApplication(), remoteMessage);
        } else {
            super.onMessageReceived(remoteMessage);
        }
    }
}
