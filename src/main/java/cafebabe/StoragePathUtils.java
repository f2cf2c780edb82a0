package cafebabe;

import android.os.Environment;

/**
 * Paths of the shared storage.
 */
public class StoragePathUtils {
    private StoragePathUtils() {
    }

    /**
     * The root of the primary shared (external) storage.
     */
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getPath();
    }
}
