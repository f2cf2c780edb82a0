package cafebabe;

import android.widget.CompoundButton;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.mine.OverseaCloudSettingActivity;

/**
 * The "download plugins over WLAN automatically" switch of the overseas settings page: stores
 * the choice as "true" or "false", which the plugin updater reads.
 */
public class WifiAutoDownloadSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final OverseaCloudSettingActivity activity;

    public WifiAutoDownloadSwitchListener(OverseaCloudSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        DataBaseApi.setInternalStorage("wifi_auto_download_plugin", String.valueOf(isChecked));
    }
}
