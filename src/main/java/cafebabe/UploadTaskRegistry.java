package cafebabe;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The uploads still running, by upload id (decimal string); HomeAppUtils.onUploadFinished drops
 * a finished one and cleans up once none is left.
 */
public final class UploadTaskRegistry {
    public static final Map<String, Object> tasks = new ConcurrentHashMap<>();

    private UploadTaskRegistry() {
    }
}
