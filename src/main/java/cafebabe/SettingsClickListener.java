package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.login.ui.PermissionActivity;

/**
 * "Settings" button of the permission dialog: opens the system details page of this app.
 */
public class SettingsClickListener implements DialogInterface.OnClickListener {
    public final PermissionActivity activity;

    public SettingsClickListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionActivity.startAppSettings(this.activity);
    }
}
