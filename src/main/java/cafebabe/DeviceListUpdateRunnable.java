package cafebabe;

import com.huawei.smarthome.deviceadd.ui.activity.HandBleDeviceAddActivity;

/**
 * Redraws the scan list on the UI thread after new devices were merged into scannedDevices.
 */
public class DeviceListUpdateRunnable implements Runnable {
    public final HandBleDeviceAddActivity activity;

    public DeviceListUpdateRunnable(HandBleDeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (HandBleDeviceAddActivity.updateDeviceLists(activity) && activity.listAdapter != null) {
            activity.listAdapter.notifyDataSetChanged();
        }
    }
}
