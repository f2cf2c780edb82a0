package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceBleSettingActivity;

/**
 * Answer of the HEAD request for a BLE device's H5 settings page: the device item that opens the
 * page is shown only when the page answers 200; otherwise it is hidden (as ProgramPageCallback does
 * for the program page).
 */
public class H5UrlCallback implements NetworkRequestCallback {
    public final DeviceBleSettingActivity activity;

    public H5UrlCallback(DeviceBleSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        AppLogger.info(true, DeviceBleSettingActivity.TAG7, "settings page status ", statusCode);
        showSettingsItem(statusCode == 200);
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.warn(true, DeviceBleSettingActivity.TAG7, "settings page failure ", statusCode);
        showSettingsItem(false);
    }

    private void showSettingsItem(boolean isShown) {
        activity.runOnUiThread(() -> {
            if (activity.deviceNameItem2 != null) {
                activity.deviceNameItem2.setVisibility(isShown ? View.VISIBLE : View.GONE);
            }
        });
    }
}
