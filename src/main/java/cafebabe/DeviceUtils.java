package cafebabe;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The device checks of {@link DeviceUtils4} under the name the plugin and FAQ pages use, with the
 * status cache under its short name.
 */
public class DeviceUtils extends DeviceUtils4 {
    public static final ConcurrentHashMap<String, Boolean> statusCache = STATUS_CACHE_MAP;
}
