package cafebabe;

import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.homepage.shortcut.ShortCutExecActivity;

/**
 * End of PluginDeviceTask: once the security SDK is set up, the shortcut's device is connected
 * and its command runs, as for other devices; a cancelled or failed step closes the page.
 */
public class PluginDeviceCallback implements TaskCallback {
    private static final String TAG = "PluginDeviceCallback";

    public final ShortCutExecActivity activity;
    public final DeviceInfoTable deviceInfo;

    public PluginDeviceCallback(ShortCutExecActivity activity, DeviceInfoTable deviceInfo) {
        this.activity = activity;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void onSuccess(Object result) {
        activity.runOnUiThread(() -> {
            ShortCutExecActivity.initConnection(activity, deviceInfo);
            activity.execDeviceCommand(deviceInfo.getDeviceId());
        });
    }

    @Override
    public void onCancel() {
        AppLogger.warn(true, TAG, "plugin device task cancelled");
        activity.finish();
    }

    @Override
    public void onFailure(Exception exception) {
        AppLogger.warn(true, TAG, "plugin device task failed");
        activity.finish();
    }
}
