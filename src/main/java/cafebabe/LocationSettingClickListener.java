/*
 * Closes the dialog first, so it goes away even when the guide page is finishing, and only then
 * opens the system location settings from the guide activity.
 */
package cafebabe;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivity;

/**
 * Confirm of the "turn on location" dialog of the device guide: closes the dialog and opens the
 * system location settings.
 */
public class LocationSettingClickListener implements DialogInterface.OnClickListener {
    private static final String TAG = "LocationSettingClickListener";

    public final DeviceSettingGuideActivity activity;

    public LocationSettingClickListener(DeviceSettingGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // A null or finishing activity gets no new screen, but the dialog has already been closed
        // above.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // If no settings screen handles this action, ActivityNotFoundException is caught and
        // logged, and the tap ends without a crash.
        try {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (ActivityNotFoundException e) {
            AppLogger.warn(true, TAG, "no location settings page");
        }
    }
}
