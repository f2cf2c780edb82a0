package cafebabe;

import android.net.Uri;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The handlers of the host provider's calls, by the call's path (e.g. "/call/plugin/hasNewVersion").
 *
 * @param <T> the handler type
 */
public class UriRegistry<T> {
    private final Map<String, T> handlers = new ConcurrentHashMap<>();

    public void register(String path, T handler) {
        if (path != null && handler != null) {
            handlers.put(path, handler);
        }
    }

    /**
     * The handler registered for the uri's path, or null.
     */
    public T find(Uri uri) {
        if (uri == null || uri.getPath() == null) {
            return null;
        }
        return handlers.get(uri.getPath());
    }
}
