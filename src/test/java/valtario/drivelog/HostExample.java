/*
 * Drives the app's native code as its hosts would. React Native is played by a Robolectric
 * activity and bridge context, installed mail apps by a faked package manager, and Firebase
 * messaging by whatever service the package manager resolves for the messaging event. The static
 * helpers set up or inspect this state, and AppTest reuses them. The two tests run whole scenarios
 * and print what was started, posted and broadcast instead of asserting. Within one test all calls
 * share the Robolectric application, so installed apps, notifications and broadcasts accumulate
 * until the test ends.
 */
package valtario.drivelog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.NativeModule;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Method;
import java.util.List;

/** The example, on the app as Android starts it; its parts serve the tests too. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /** React Native's part: JavaScript calls showMailApplication() on MailBridge from the app's packages. */
    @SuppressWarnings("unchecked")
    static Intent showMailApplication() throws Exception {
        // setup() creates, starts and resumes the activity so it can be handed to the context as
        // its resumed host. Its shadow records any activity started from it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // getPackages is protected in ReactNativeHost, so it is reached by reflection on the app's
        // own host without starting a React instance.
        Method getPackages = ReactNativeHost.class.getDeclaredMethod("getPackages");
        getPackages.setAccessible(true);
        BridgeReactContext context = new BridgeReactContext(activity.getApplication());
        // onHostResume makes the activity the context's current activity, as happens when the app
        // comes to the foreground.
        context.onHostResume(activity);
        for (ReactPackage reactPackage : (List<ReactPackage>) getPackages.invoke(((ReactApplication) activity.getApplication()).getReactNativeHost())) {
            // Packages that are BaseReactPackage are skipped. Only packages that build their
            // modules directly through createNativeModules are searched.
            if (!(reactPackage instanceof BaseReactPackage)) {
                for (NativeModule module : reactPackage.createNativeModules(context)) {
                    // Modules are matched by their React name; if no module answers to MailBridge,
                    // nothing starts and null is returned.
                    if (module.getName().equals("MailBridge")) {
                        ((MailBridge) module).showMailApplication();
                    }
                }
            }
        }
        // Pops the first started activity not yet taken, or returns null. A second call after one
        // start gives null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The phone's part: a mail app. */
    static void installMailApp(String packageName, boolean launcher) throws Exception {
        // Adds to Robolectric's package manager an activity named packageName.Mail.
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName activity = new ComponentName(packageName, packageName + ".Mail");
        // Only adds the activity when it is absent, so installing the same package twice does not
        // duplicate it.
        packageManager.addActivityIfNotPresent(activity);
        // A VIEW filter with the DEFAULT category and the mailto scheme makes the activity
        // resolvable as a mail handler.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        packageManager.addIntentFilterForActivity(activity, filter);
        // Only when launcher is true does the package get a MAIN/LAUNCHER filter and therefore a
        // launch intent. AppTest passes false to show such apps are left out or block the chooser.
        if (launcher) {
            filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packageManager.addIntentFilterForActivity(activity, filter);
        }
    }

    /** Firebase Cloud Messaging's part: the app's MESSAGING_EVENT service, and its messages. */
    static PushNotificationService pushService() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own services.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(application.getPackageName());
        // Takes the first match, and throws if the app declares none. The class comes from the
        // declared service, not from a hard-coded name.
        String name = application.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
        // Building and creating the service gives it a context for preferences and broadcasts. The
        // cast fails if the declared class is not PushNotificationService.
        return (PushNotificationService) Robolectric.buildService(Class.forName(name).asSubclass(Service.class)).create().get();
    }

    static RemoteMessage message(String... keysAndValues) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("app");
        // Arguments alternate key then value: message("trip", "42") gives data {trip=42}. An odd
        // count throws ArrayIndexOutOfBoundsException on the last key, because i + 1 runs past the
        // end.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            builder.addData(keysAndValues[i], keysAndValues[i + 1]);
        }
        return builder.build();
    }

    static List<Notification> notifications() {
        // Lists every notification posted so far in this test, read from the notification
        // manager's shadow.
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    static List<Intent> broadcasts() {
        // Returns broadcasts in the order they were sent; the service's sendBroadcast calls land
        // here through the shared application.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void mailChooser() throws Exception {
        // Two launchable apps. By name order com.example.inbox comes first, so it is expected as
        // the target, with com.example.mail as the one offer.
        installMailApp("com.example.mail", true);
        installMailApp("com.example.inbox", true);
        Intent chooser = showMailApplication();
        // Prints without asserting. With no launchable first app this line would throw, because
        // showMailApplication then returns null.
        System.out.println("Started: " + chooser + "\n  target: " + chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class));
        for (Parcelable initial : chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)) {
            System.out.println("  initial: " + initial);
        }
    }

    @Test
    public void pushDeliveries() throws Exception {
        // One service receives a token and two pushes, so its outputs add up: one notification
        // from the Intercom push, then two broadcasts, the token refresh followed by the trip
        // message.
        PushNotificationService service = pushService();
        service.onNewToken("token-1");
        service.onMessageReceived(message("receiver", "intercom_sdk", "title", "Support", "body", "We replied"));
        service.onMessageReceived(message("trip", "42"));
        // The service's own context sees the same intercom preferences file the token was written
        // to.
        System.out.println("Intercom's token: " + service.getSharedPreferences("intercom", 0).getString("push_token", null));
        for (Notification notification : notifications()) {
            System.out.println("Notification: " + notification.extras.get(Notification.EXTRA_TITLE) + ": " + notification.extras.get(Notification.EXTRA_TEXT));
        }
        for (Intent broadcast : broadcasts()) {
            System.out.println("Broadcast: " + broadcast.getAction() + " " + broadcast.getExtras());
        }
    }
}
