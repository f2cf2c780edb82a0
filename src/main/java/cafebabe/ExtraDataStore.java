package cafebabe;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Extra data kept for a pending request, by request id, until its response has been handled.
 */
public class ExtraDataStore {
    public static final Map<String, Object> EXTRAS = new ConcurrentHashMap<>();

    public static void removeRequest(String requestId) {
        if (requestId != null) {
            EXTRAS.remove(requestId);
        }
    }
}
