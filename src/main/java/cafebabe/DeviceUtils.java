package cafebabe;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The device checks of {@link DeviceUtils4} under the name the plugin and FAQ pages use, with the
 * status cache under its short name.
 */
public class DeviceUtils extends DeviceUtils4 {
    public static final ConcurrentHashMap<String, Boolean> statusCache = STATUS_CACHE_MAP;

    /**
     * The help pages opened from the settings are about no device: the product that an earlier
     * FAQ page kept for the next feedback is forgotten.
     */
    public static void prepareFaq() {
        DeviceUtils2.saveDeviceInfo(null, null, null);
    }
}
