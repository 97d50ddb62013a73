/*
 * Runs the app's native code under Robolectric through HostExample's helpers. Mail apps are faked
 * in the package manager, and the chooser that MailBridge starts is read back from the activity.
 * Pushes go to whichever service answers the messaging event. The results are read from
 * preferences, from posted notifications and from sent broadcasts.
 */
package valtario.drivelog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static valtario.drivelog.HostExample.*;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MailBridge and PushNotificationService as their hosts reach them. Mail apps resolve in name order. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void chooserTargetsFirstMailAppAndOffersOthersThatHaveLaunchIntents() throws Exception {
        // a.mail and c.mail can be launched and b.mail cannot. So a.mail, first by name, becomes
        // the target, b.mail is dropped, and c.mail is the only extra offer.
        installMailApp("a.mail", true);
        installMailApp("b.mail", false);
        installMailApp("c.mail", true);
        Intent chooser = showMailApplication();
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        Parcelable[] others = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(Intent.ACTION_MAIN, target.getAction());
        assertEquals("a.mail", target.getPackage());
        assertEquals(1, others.length);
        assertEquals("c.mail", ((LabeledIntent) others[0]).getPackage());
        // The chooser must carry FLAG_ACTIVITY_NEW_TASK, and so must each intent inside it.
        for (Intent intent : new Intent[] {chooser, target, (Intent) others[0]}) {
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }

    @Test
    public void nothingStartsWithoutMailAppsOrWhenTheFirstHasNoLaunchIntent() throws Exception {
        // With no mail app nothing is started, so getNextStartedActivity gives null.
        assertNull(showMailApplication());
        // The first app by name has no launch intent, so nothing starts even though b.mail has
        // one: a later app is not promoted to target.
        installMailApp("a.mail", false);
        installMailApp("b.mail", true);
        assertNull(showMailApplication());
    }

    @Test
    public void newTokenReachesIntercomAndReactNativeFirebase() throws Exception {
        // One token must reach both consumers: the intercom preferences file and a token-refresh
        // broadcast.
        pushService().onNewToken("token-1");
        assertEquals("token-1", RuntimeEnvironment.getApplication().getSharedPreferences("intercom", 0).getString("push_token", null));
        // Robolectric gives each test a fresh application, so get(0) is this test's first
        // broadcast.
        assertEquals("messaging_token_refresh", broadcasts().get(0).getAction());
        assertEquals("token-1", broadcasts().get(0).getStringExtra("token"));
    }

    @Test
    public void intercomPushPostsIntercomNotificationOnly() throws Exception {
        // The receiver value intercom_sdk marks the push as Intercom's. Its title and body become
        // the notification, and no broadcast is sent.
        pushService().onMessageReceived(message("receiver", "intercom_sdk", "title", "Support", "body", "We replied"));
        assertEquals("Support", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("We replied", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
        assertTrue(broadcasts().isEmpty());
    }

    @Test
    public void otherPushReachesReactNativeFirebaseOnly() throws Exception {
        // Without that receiver key, each data entry becomes an extra on one broadcast, and
        // nothing is posted.
        pushService().onMessageReceived(message("trip", "42"));
        assertEquals("messaging_message_received", broadcasts().get(0).getAction());
        assertEquals("42", broadcasts().get(0).getStringExtra("trip"));
        assertTrue(notifications().isEmpty());
    }
}
