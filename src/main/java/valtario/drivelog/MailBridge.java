/*
 * Exposes a React Native method that opens a chooser listing the installed apps that can handle
 * mailto links. showMailApplication finds those apps and turns each into its launcher intent
 * through createLaunchIntent. The first app becomes the chooser target and the rest become extra
 * labeled choices. Every intent is marked as a new task before the chooser starts from the current
 * activity.
 */
package valtario.drivelog;

import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.ArrayList;
import java.util.List;

public class MailBridge extends ReactContextBaseJavaModule {

    public MailBridge(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "MailBridge";
    }

    @ReactMethod
    public void showMailApplication() {
        final Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"));

        // Find the apps that can handle mailto links
        final PackageManager packageManager = getCurrentActivity().getPackageManager();
        List<ResolveInfo> intents = packageManager.queryIntentActivities(emailIntent, 0);
        if (intents.size() > 0) {
            // Only the first app decides whether anything appears: if it has no launcher intent,
            // the method returns without a chooser, even when later apps have one.
            Intent launchIntent = createLaunchIntent(intents.get(0), true);
            if (launchIntent != null) {
                // Create a chooser around the first app's launch intent,
                // then add launch intents for all the other apps as initial intents
                Intent chooserIntent = Intent.createChooser(launchIntent, "");

                List<LabeledIntent> otherIntents = new ArrayList<LabeledIntent>();
                // The loop starts at 1 because the app at index 0 is already the chooser's main
                // target.
                for (int i=1; i<intents.size(); i++) {
                    ResolveInfo info = intents.get(i);
                    String packageName = info.activityInfo.packageName;
                    launchIntent = createLaunchIntent(info, true);
                    if (launchIntent != null) {
                        // Apps without a launcher entry are left out, and each kept one shows its
                        // own label and icon.
                        otherIntents.add(new LabeledIntent(launchIntent, packageName, info.loadLabel(packageManager), info.icon));
                    }
                }

                // convert ArrayList to array:
                LabeledIntent[] array = otherIntents.toArray(new LabeledIntent[otherIntents.size()]);
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, array);
                setNewTaskFlag(chooserIntent, true);
                getCurrentActivity().startActivity(chooserIntent);
            }
        }
    }

    private Intent createLaunchIntent(ResolveInfo info, boolean newTask) {
        // The intent opens the app's launch screen rather than a mailto view. It is null when the
        // package has no launch entry.
        Intent intent = getCurrentActivity().getPackageManager().getLaunchIntentForPackage(info.activityInfo.packageName);
        if (intent != null)
            setNewTaskFlag(intent, newTask);
        return intent;
    }

    private void setNewTaskFlag(Intent intent, boolean newTask) {
        // True adds FLAG_ACTIVITY_NEW_TASK, while false clears only that bit and keeps the other
        // flags.
        if (newTask)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        else
            intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
    }

}
