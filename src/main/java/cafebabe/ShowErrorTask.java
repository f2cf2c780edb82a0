package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceInfoActivity;

/**
 * Runs on the UI thread when the monitoring request fails: the external address and DNS rows show
 * unknown.
 */
public class ShowErrorTask implements Runnable {
    public final DeviceInfoActivity activity;

    public ShowErrorTask(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        String unknown = DeviceInfoActivity.getDisplayTextOrUnknown(activity, null);
        if (activity.outAddressItem != null) {
            activity.outAddressItem.setItemValue(unknown);
        }
        if (activity.dnsServerItem != null) {
            activity.dnsServerItem.setItemValue(unknown);
        }
        if (activity.dnsServerAssistantItem != null) {
            activity.dnsServerAssistantItem.setItemValue(unknown);
        }
    }
}
