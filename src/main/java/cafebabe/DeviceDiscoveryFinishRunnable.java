package cafebabe;

import com.huawei.smarthome.deviceadd.ui.activity.HandBleDeviceAddActivity;

/**
 * Ends the scan screen when discovery finishes: stops the radar, then shows the result view when a
 * matching device was found, or the failure tips otherwise.
 */
public class DeviceDiscoveryFinishRunnable implements Runnable {
    public final HandBleDeviceAddActivity activity;

    public DeviceDiscoveryFinishRunnable(HandBleDeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean isContainDevice = HandBleDeviceAddActivity.updateDeviceLists(activity);
        activity.showNoDevicesState();
        if (isContainDevice) {
            activity.showScanResult();
        } else {
            activity.showScanFailedTips();
        }
    }
}
