package cafebabe;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The feedback log uploads that the log service resumed, by the upload's cloud id; cleared when a
 * resume is given up (no network or no storage permission). HomeAppUtils.onUploadFinished drops a
 * finished one and cleans up once none is left.
 */
public final class UploadRecordCache {
    public static final Map<String, Integer> records = new ConcurrentHashMap<>();

    private UploadRecordCache() {
    }
}
