package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceH5AromaLightActivity;

/**
 * Checks the aroma light's stored firmware version again while the page is open, until the
 * version it shows has been replaced.
 */
public class AromaLightRefreshTask implements Runnable {
    private static final int CHECK_INTERVAL_MS = 1500;

    public final DeviceH5AromaLightActivity activity;

    public AromaLightRefreshTask(DeviceH5AromaLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.checkFirmwareVersion(CHECK_INTERVAL_MS);
    }
}
