package cafebabe;

import android.content.Context;

import java.io.File;

/**
 * Where the earphone update files are downloaded: a folder of its own in the app's private files,
 * so clearing it leaves the app's other files alone.
 */
public class StorageUtils {
    private static final String DOWNLOAD_DIR = "download";

    private StorageUtils() {
    }

    /**
     * The download folder, made when missing; empty when the app context is not set yet.
     */
    public static String getDownloadDir() {
        Context context = AppContext2.getApplicationContext();
        if (context == null) {
            return "";
        }
        File dir = new File(context.getFilesDir(), DOWNLOAD_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            AppLogger.warn(true, "StorageUtils", "download dir not created");
        }
        return dir.getPath();
    }
}
