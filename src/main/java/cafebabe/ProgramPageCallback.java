package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceBleSettingActivity;

/**
 * Answer of the HEAD request for a BLE device's program page: the program mode entry is shown
 * only when the page answers 200; otherwise it is hidden.
 */
public class ProgramPageCallback implements NetworkRequestCallback {
    public final DeviceBleSettingActivity activity;

    public ProgramPageCallback(DeviceBleSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        AppLogger.info(true, DeviceBleSettingActivity.TAG7, "program page status ", statusCode);
        showProgramItem(statusCode == 200);
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.warn(true, DeviceBleSettingActivity.TAG7, "program page failure ", statusCode);
        showProgramItem(false);
    }

    private void showProgramItem(boolean isShown) {
        activity.runOnUiThread(() -> {
            if (activity.programModeItem != null) {
                activity.programModeItem.setVisibility(isShown ? View.VISIBLE : View.GONE);
            }
        });
    }
}
