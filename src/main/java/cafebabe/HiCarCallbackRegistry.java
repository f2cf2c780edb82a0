package cafebabe;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The callbacks of the requests sent to the car service, by the "serializedId" each request
 * carries, so that the car's reply can be matched back to its callback.
 */
public final class HiCarCallbackRegistry {
    private static final HiCarCallbackRegistry INSTANCE = new HiCarCallbackRegistry();

    private final Map<String, BundleResultCallback> callbacks = new ConcurrentHashMap<>();

    private HiCarCallbackRegistry() {
    }

    public static HiCarCallbackRegistry getInstance() {
        return INSTANCE;
    }

    public void registerCallback(String serializedId, BundleResultCallback callback) {
        callbacks.put(serializedId, callback);
    }
}
