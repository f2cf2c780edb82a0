package cafebabe;

import android.widget.CompoundButton;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.mine.SettingsActivity;

/**
 * "Download plugins automatically over WLAN" switch of the settings page: stores the choice as
 * "true" or "false", as the page reads it back.
 */
public class WifiAutoDownloadListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public WifiAutoDownloadListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        DataBaseApi.setInternalStorage("wifi_auto_download_plugin", String.valueOf(isChecked));
    }
}
