package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;

/**
 * Names of device types, in the language of the app, from the device list configuration.
 */
public final class DeviceTypeManager {
    private static final DeviceTypeManager INSTANCE = new DeviceTypeManager();

    private DeviceTypeManager() {
    }

    public static DeviceTypeManager getInstance() {
        return INSTANCE;
    }

    /**
     * The name of the device type, or null when the configuration knows no such type.
     *
     * @param category category of the product, for the log
     * @param deviceTypeId id of the device type
     */
    public String getTypeName(String category, String deviceTypeId) {
        String name = GetDeviceInfoUtils.getDeviceTypeName(deviceTypeId);
        if (TextUtils.isEmpty(name)) {
            Logger2.warn(true, "DeviceTypeManager", "no type name, category ", category);
            return null;
        }
        return name;
    }
}
