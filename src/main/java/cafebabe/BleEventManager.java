package cafebabe;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The subscribers to the BLE events of one device's channel, by the home id they subscribed
 * under; each hears the data the device sends.
 */
public class BleEventManager {
    public final Map<String, DeviceCharacteristicListener> eventCallbacks = new ConcurrentHashMap<>();
}
