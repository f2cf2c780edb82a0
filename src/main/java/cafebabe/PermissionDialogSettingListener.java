package cafebabe;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * "Go to settings" of the one-step print usage access dialog: opens the system usage access
 * settings and closes the work activity, as the dialog's other buttons do.
 */
public class PermissionDialogSettingListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    /**
     * The manager is not kept.
     */
    public PermissionDialogSettingListener(OneStepDialogManager oneStepDialogManager, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AppLogger.info(true, "gh5", "click PositiveButton");
        SafeActivityStarter.instance.startActivityDirect(activity, new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        activity.finish();
    }
}
