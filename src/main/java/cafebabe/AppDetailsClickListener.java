/*
 * Builds an application-details settings intent for the app's own package and starts it from the
 * held activity. Both references are fixed at construction, and a click does nothing when either
 * is null.
 */
package cafebabe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * "Settings" of the storage-permission dialog: opens the app's details page in the system
 * settings, where the permission can be granted.
 */
public class AppDetailsClickListener implements PromptDialogParams.ButtonClickListener {
    private static final String TAG = "AppDetailsClickListener";

    public final Activity activity;

    public final Context context;

    public AppDetailsClickListener(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onButtonClick(View view) {
        if (activity == null || context == null) {
            return;
        }
        // The package URI uses the context's package name, so the page opened is that of the
        // running app rather than of the activity's caller.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A device without this settings screen throws ActivityNotFoundException; it is only
            // logged, so the click has no effect instead of crashing.
            AppLogger.warn(true, TAG, "no settings page");
        }
    }
}
