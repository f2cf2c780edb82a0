package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.water.DeviceWaterActivity;

/**
 * Result of writing the water purifier's three preset volumes ("waterUsage"). On success, a water
 * mode that the new presets re-derived (waterModeChanged) is applied and sent; on failure the
 * presets and the water mode are restored from the device's reported properties.
 */
public class ServiceCallback implements BaseResultCallback<Object> {
    private static final String TAG = "ServiceCallback";

    public final DeviceWaterActivity activity;

    public ServiceCallback(DeviceWaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, TAG, "set water usage result ", errorCode);
        activity.runOnUiThread(() -> {
            activity.dismissLoadingDialog();
            if (errorCode == 0) {
                if (activity.waterModeChanged) {
                    activity.waterModeChanged = false;
                    activity.applyWaterMode(activity.waterMode, activity.aimWater);
                    activity.saveWaterModeSetting();
                }
            } else {
                DeviceWaterActivity.restoreUsageAndWaterMode(activity);
            }
        });
    }
}
