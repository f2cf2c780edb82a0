/*
 * Pressed on PermissionRationaleDialog2's prompt, it first dismisses and forgets the shared
 * fragment, then starts the system details page for this app's package.
 */
package cafebabe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * The rationale dialog's settings button: closes the dialog and opens the app's details page in
 * the system settings, where the permission can be granted.
 */
public class PermissionSettingListener implements PromptDialogParams.ButtonClickListener {
    private static final String TAG = "PermissionSettingListener";

    public final PermissionRationaleDialog2 dialog;
    public final Activity activity;

    public PermissionSettingListener(PermissionRationaleDialog2 dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        if (dialog.dialogFragment != null) {
            // The state-loss variant avoids the exception a plain dismiss throws after the
            // activity has saved its state. Clearing the field lets the next show build a new
            // dialog.
            dialog.dialogFragment.dismissAllowingStateLoss();
            dialog.dialogFragment = null;
        }
        if (activity == null) {
            return;
        }
        // The data URI is "package:" followed by the app's package name. A device with no such
        // page only logs.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.warn(true, TAG, "no settings page");
        }
    }
}
