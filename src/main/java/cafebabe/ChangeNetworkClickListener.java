/*
 * Closes the OEM scene page's network error dialog and opens the system Wi-Fi settings through the
 * page. A device with no app for that screen gets a log line instead of a crash.
 */
package cafebabe;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.huawei.app.devicecontrol.activity.oem.OemScenarioManageActivity;

/**
 * "Change network" of the OEM scene page's network error dialog: opens the Wi-Fi settings.
 */
public class ChangeNetworkClickListener implements DialogInterface.OnClickListener {
    private final OemScenarioManageActivity activity;

    public ChangeNetworkClickListener(OemScenarioManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null dialog is skipped, so the Wi-Fi settings still open.
        if (dialog != null) {
            dialog.dismiss();
        }
        try {
            // The page's own context starts the settings screen.
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (ActivityNotFoundException e) {
            AppLogger.warn(true, OemScenarioManageActivity.TAG, "no wifi settings page");
        }
    }
}
