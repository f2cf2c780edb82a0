package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.deviceadd.connect.gatt.BleController;

import java.util.LinkedHashMap;

/**
 * The GATT controllers of the BLE devices being configured, kept by device id in the order they
 * were added.
 */
public class BleGattControllerManager {
    public final LinkedHashMap<String, BleController> controllers;

    /**
     * @param capacity the number of devices expected at once
     */
    public BleGattControllerManager(int capacity) {
        this.controllers = new LinkedHashMap<>(capacity);
    }

    /**
     * The controller of the request's device, or null when it has none yet.
     */
    public BleController getController(BleConfigRequest request) {
        if (request == null || TextUtils.isEmpty(request.deviceId)) {
            return null;
        }
        return controllers.get(request.deviceId);
    }
}
