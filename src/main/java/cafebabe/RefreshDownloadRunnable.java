package cafebabe;

import com.huawei.smarthome.about.DeviceUpgradeActivity;

/**
 * A device's upgrade has finished (result 6 is success): the upgrade list and the "upgrading"
 * warning of the page are shown again.
 */
public class RefreshDownloadRunnable implements Runnable {
    public final DeviceUpgradeActivity activity;
    public final int result;
    public final int errorCode;
    public final String deviceName;

    public RefreshDownloadRunnable(DeviceUpgradeActivity activity, int result, int errorCode, String deviceName) {
        this.activity = activity;
        this.result = result;
        this.errorCode = errorCode;
        this.deviceName = deviceName;
    }

    @Override
    public void run() {
        AppLogger.info(true, DeviceUpgradeActivity.TAG, "upgrade finished result = ", result, " errorCode = ", errorCode);
        activity.updateWarningVisibility();
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
