package cafebabe;

import com.huawei.smarthome.deviceadd.ui.activity.HandBleDeviceAddActivity;

/**
 * The bind button of a found device in the Bluetooth add list: handled like a tap on the row.
 */
public class DeviceItemBindListener implements DeviceListAdapter.RouterBindListener {
    private final HandBleDeviceAddActivity activity;

    public DeviceItemBindListener(HandBleDeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRouterClick(int position) {
        activity.onDeviceItemClick(position);
    }
}
