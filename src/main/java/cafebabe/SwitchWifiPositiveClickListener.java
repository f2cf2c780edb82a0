package cafebabe;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * "Settings" of the Wi-Fi switch failure dialog: opens the phone's Wi-Fi settings so the user can
 * switch the network by hand.
 */
public class SwitchWifiPositiveClickListener implements PromptDialogParams.ButtonClickListener {
    public final HandDeviceAddActivity activity;

    public SwitchWifiPositiveClickListener(HandDeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (ActivityNotFoundException exception) {
            AppLogger.warn(true, HandDeviceAddActivity.TAG, new Object[] {"no wifi settings page"});
        }
    }
}
