/*
 * A click on the bound view starts the system Wi-Fi settings from the Wi-Fi connect page, without
 * waiting for any result.
 */
package cafebabe;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.WifiConnectActivity;

/**
 * "Connect to another Wi-Fi" of the Wi-Fi page: opens the system Wi-Fi settings.
 */
public class OtherWifiClickListener implements View.OnClickListener {
    public final WifiConnectActivity activity;

    public OtherWifiClickListener(WifiConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A device may have no activity for this settings action; the exception is caught and
        // logged, so the click does nothing instead of crashing the page.
        try {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (ActivityNotFoundException e) {
            AppLogger.warn(true, "OtherWifiClickListener", "no wifi settings page");
        }
    }
}
