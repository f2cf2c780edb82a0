package cafebabe;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared table of the callbacks waiting on an accessory, by key: event callbacks (such as
 * "KEY_DEVICE_TRYCONN"), battery callbacks and device-info query callbacks ("queryCallback").
 */
public class AccessoryRequestHolder {
    public final ConcurrentHashMap<String, AccessoryEventCallback> eventCallbacks = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, BatteryCallback> batteryCallbacks = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, AccessoryInfoCallback> deviceInfoCallbacks = new ConcurrentHashMap<>();

    private AccessoryRequestHolder() {
    }

    /**
     * The single instance.
     */
    public static class Holder {
        public static final AccessoryRequestHolder INSTANCE = new AccessoryRequestHolder();
    }
}
