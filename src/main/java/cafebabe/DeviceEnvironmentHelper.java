package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.hilink.framework.kit.entity.Device;

/**
 * The router (MBB / HiLink) device the app is working with: set when its page or configuration
 * starts, cleared when a new configuration begins. While one is set, an operation on it is
 * pending.
 */
public final class DeviceEnvironmentHelper {
    private static final String TAG = "DeviceEnvironmentHelper";

    private static final DeviceEnvironmentHelper INSTANCE = new DeviceEnvironmentHelper();

    public static volatile boolean isLocalMode;

    private volatile Device device;

    private DeviceEnvironmentHelper() {
    }

    public static DeviceEnvironmentHelper getInstance() {
        return INSTANCE;
    }

    public Device getDevice() {
        return device;
    }

    /**
     * Takes the device from its JSON form; invalid JSON clears it.
     */
    public void setHilinkDevice(String deviceJson) {
        if (TextUtils.isEmpty(deviceJson)) {
            device = null;
            return;
        }
        try {
            device = JSON.parseObject(deviceJson, Device.class);
        } catch (JSONException e) {
            AppLogger.logError(true, TAG, "setHilinkDevice, invalid device json");
            device = null;
        }
    }

    public static boolean hasPendingOperation() {
        return INSTANCE.device != null;
    }

    /**
     * Forgets the device and the local mode before a new configuration.
     */
    public static void reset() {
        INSTANCE.device = null;
        isLocalMode = false;
    }

    public static void resetState() {
        reset();
    }
}
