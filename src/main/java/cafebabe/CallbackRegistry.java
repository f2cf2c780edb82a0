/*
 * Single shared map from string keys to BleConnectImpl handlers, open to concurrent access.
 */
package cafebabe;

import java.util.concurrent.ConcurrentHashMap;

public class CallbackRegistry {
    public static CallbackRegistry INSTANCE = new CallbackRegistry();
    public ConcurrentHashMap<String, BleConnectImpl> handlers = new ConcurrentHashMap<>();
}
