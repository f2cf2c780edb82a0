package cafebabe;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the {@link HostFallback} of each host the push client requests, so that what was learnt
 * about a host's answers is kept for the next request.
 */
public class HostManager {
    private static volatile HostManager instance;

    private final Map<String, HostFallback> fallbacks = new HashMap<>();

    public static HostManager getInstance() {
        if (instance == null) {
            synchronized (HostManager.class) {
                if (instance == null) {
                    instance = new HostManager();
                }
            }
        }
        return instance;
    }

    /**
     * The fallback of the host; when there is none yet, a new one is made if create is set,
     * otherwise null.
     */
    public synchronized HostFallback getFallback(String host, boolean create) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        HostFallback fallback = fallbacks.get(host);
        if (fallback == null && create) {
            fallback = new HostFallback(host);
            fallbacks.put(host, fallback);
        }
        return fallback;
    }
}
