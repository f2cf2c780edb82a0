package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.DeviceHomeActivity;

/**
 * Answer of the security gateway page's real-time "alertor" property query: the alertor data
 * goes to the page, which resumes an alarm delay that is still running.
 */
public class DevicePropertyCallback2 implements BaseResultCallback {
    public final DeviceHomeActivity activity;

    public DevicePropertyCallback2(DeviceHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, "DevicePropertyCallback2", "alertor property errorCode = ", errorCode);
        if (errorCode != 0 || activity == null || activity.isFinishing()) {
            return;
        }
        DeviceHomeActivity.restoreAlertorDelay(activity, data);
    }
}
