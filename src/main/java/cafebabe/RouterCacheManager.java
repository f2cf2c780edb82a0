package cafebabe;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The status and device information kept in memory per router device id; a deleted router's
 * entries are dropped (DeviceActionController.onRouteDelete).
 */
public enum RouterCacheManager {
    INSTANCE;

    private static final String TAG = "RouterCacheManager";

    /**
     * The last known status of each router, by device id.
     */
    public final Map<String, String> deviceStatusMap = new ConcurrentHashMap<>();

    /**
     * The last known device information (JSON) of each router, by device id.
     */
    public final Map<String, String> deviceInfoMap = new ConcurrentHashMap<>();

    public void removeDeviceStatus(String deviceId) {
        if (deviceId != null && deviceStatusMap.remove(deviceId) != null) {
            AppLogger.info(true, TAG, "removeDeviceStatus");
        }
    }

    public void removeDeviceInfo(String deviceId) {
        if (deviceId != null && deviceInfoMap.remove(deviceId) != null) {
            AppLogger.info(true, TAG, "removeDeviceInfo");
        }
    }
}
