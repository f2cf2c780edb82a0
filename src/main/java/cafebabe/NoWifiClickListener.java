package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.WifiConnectActivity;

/**
 * The empty "no Wi-Fi found" view of the Wi-Fi page: scans again (asking for the location switch
 * when it is off).
 */
public class NoWifiClickListener implements View.OnClickListener {
    public final WifiConnectActivity activity;

    public NoWifiClickListener(WifiConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WifiConnectActivity.refreshWifiList(activity, true);
    }
}
