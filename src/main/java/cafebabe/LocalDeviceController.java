package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.util.Map;
import java.util.Set;

/**
 * Local (same network) control of devices: says whether a device was found by the last local scan
 * of an environment, and takes local control commands.
 */
public final class LocalDeviceController {
    private static final String TAG = "LocalDeviceController";

    private static final LocalDeviceController INSTANCE = new LocalDeviceController();

    private LocalDeviceController() {
    }

    public static LocalDeviceController getInstance() {
        return INSTANCE;
    }

    /**
     * @return true when a local scan of any environment found the device
     */
    public boolean checkLocalDevice(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        for (Set<String> deviceIds : LocalControlManager.getInstance().currentEnvDevices.values()) {
            if (deviceIds != null && deviceIds.contains(deviceId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a control command to a device over the local network.
     */
    public void sendCommand(Map<String, ? extends Object> params, BaseCallback<Object> callback) {
        if (callback == null) {
            return;
        }
        // endpoint not in the sources: the local control request format is not in the tree.
        Log.warn(true, TAG, "local control command not supported");
        callback.onResult(-1, "local control not supported", null);
    }
}
