package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.homepage.shortcut.ShortCutExecActivity;

/**
 * Background step of opening a Bluetooth accessory from a shortcut: the accessory's connection
 * state is read again (by its Bluetooth address) so its page shows it.
 */
public class AccessoryConnectTask implements Runnable {
    private static final String TAG = "AccessoryConnectTask";

    public final ShortCutExecActivity activity;

    public final DeviceInfoTable deviceInfo;

    public AccessoryConnectTask(ShortCutExecActivity activity, DeviceInfoTable deviceInfo) {
        this.activity = activity;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void run() {
        String address = AccessoryBluetoothManager.getDeviceAddress(deviceInfo);
        if (TextUtils.isEmpty(address)) {
            AppLogger.warn(true, TAG, "no accessory address");
            return;
        }
        AccessoryBluetoothManager.refreshDeviceState(address);
    }
}
