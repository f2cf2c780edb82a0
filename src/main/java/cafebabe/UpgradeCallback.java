package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceInfoActivity;

/**
 * Answers the service refresh after a successful upgrade: the version row shows the success with
 * the firmware version the device now has.
 */
public class UpgradeCallback implements ResultCallback2<Object> {
    public final DeviceInfoActivity activity;

    public UpgradeCallback(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        Logger3.info(true, DeviceInfoActivity.TAG, "refreshDeviceService errorCode = ", errorCode);
        activity.runOnUiThread(() -> {
            if (activity.solidVersionItem == null || activity.deviceEntity == null
                || activity.deviceEntity.getDeviceInfo() == null) {
                return;
            }
            activity.solidVersionItem.showUpgradeResult(true,
                activity.deviceEntity.getDeviceInfo().getFirmwareVersion());
        });
    }
}
