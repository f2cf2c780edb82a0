package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceInfoActivity;

/**
 * Runs on the UI thread when the device info request fails: closes the loading dialog and shows
 * the rows the response would have filled as unknown.
 */
public class ShowLoadFailureTask implements Runnable {
    public final DeviceInfoActivity activity;

    public ShowLoadFailureTask(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        if (activity.dialog != null) {
            activity.dialog.dismiss();
            activity.dialog = null;
        }
        String unknown = DeviceInfoActivity.getDisplayTextOrUnknown(activity, null);
        if (activity.onlineTimeItem != null) {
            activity.onlineTimeItem.setItemValue(unknown);
        }
        if (activity.serialNumberItem != null) {
            activity.serialNumberItem.setItemValue(unknown);
        }
    }
}
