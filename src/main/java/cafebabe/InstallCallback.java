package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceBleVersionDetailActivity;
import com.huawei.hilink.framework.kit.callback.BaseCallback;

/**
 * Result of installing the downloaded firmware on the BLE device: the page's update handler shows
 * the install as done (1002) on success and as failed (1001) otherwise.
 */
public class InstallCallback implements BaseCallback {
    private final DeviceBleVersionDetailActivity activity;

    public InstallCallback(DeviceBleVersionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String message, Object data) {
        Logger.info(true, "yr5", "install result: ", Integer.valueOf(errorCode));
        if (activity.updateHandler != null) {
            activity.updateHandler.sendEmptyMessage(errorCode == 0 ? 1002 : 1001);
        }
    }
}
