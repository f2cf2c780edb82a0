package cafebabe;

import com.huawei.smarthome.common.db.dbtable.devicetable.DevicePinTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DevicePinTableManager;

import java.util.List;

/**
 * The device PIN records kept for the signed-in account (DevicePinTable), worked through off the
 * main thread after a sign-in: the records not yet uploaded would go to the account's cloud
 * store. That cloud request is not in the sources, so the records stay stored and marked as not
 * uploaded for a later run.
 */
public class DevicePinDataTask implements Runnable {
    private static final String TAG = "DevicePinDataTask";

    public final MainEventHandler handler;

    public DevicePinDataTask(MainEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        List<DevicePinTable> pins = DevicePinTableManager.getAllDevicePin();
        int pending = 0;
        for (DevicePinTable pin : pins) {
            if (pin != null && pin.getUploadFlag() != 1) {
                pending++;
            }
        }
        // The cloud path that stores device PINs for the account is not in the sources.
        AppLogger.info(true, TAG, "device pins: ", pins.size(), ", not uploaded: ", pending);
    }
}
