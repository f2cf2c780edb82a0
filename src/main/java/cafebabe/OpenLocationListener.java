package cafebabe;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.huawei.app.devicecontrol.activity.devices.DeviceH5CommonActivity;

/**
 * "Open location permission" of the device page's location permission dialog: closes it and
 * opens the app's page in the system settings, where the permission can be granted.
 */
public class OpenLocationListener implements DialogInterface.OnClickListener {
    public final DeviceH5CommonActivity activity;

    public OpenLocationListener(DeviceH5CommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.warn(true, "OpenLocationListener", "no app settings page");
        }
    }
}
