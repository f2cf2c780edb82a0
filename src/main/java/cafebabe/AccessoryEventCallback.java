package cafebabe;

import com.huawei.accessory.lite.event.Event;

/**
 * Hears the link events of an accessory (AccessoryConnection, "KEY_DEVICE_TRYCONN": code 2 and 3
 * ask for a reconnect, 4 cancels a pending one).
 */
public interface AccessoryEventCallback {
    void onEvent(Event event);
}
