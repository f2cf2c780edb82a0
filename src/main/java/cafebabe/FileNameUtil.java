package cafebabe;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

/**
 * Names and paths of the files cached for downloads (wallpapers, lottery share backgrounds).
 */
public class FileNameUtil {
    private static final String TAG = "FileNameUtil";

    /**
     * The last part of the URL's path, the name the download is cached under; "" when the URL
     * ends without one.
     */
    public static String getNameFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * A file name made from the SHA-256 of the given text.
     */
    public static String getHashName(String name) {
        return TextUtils.isEmpty(name) ? "" : SecurityHelper.sha256Hex(name);
    }

    /**
     * The canonical path of the file when it exists as a file, else "".
     */
    public static String toFilePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        File file = new File(path);
        if (!file.isFile()) {
            return "";
        }
        try {
            return file.getCanonicalPath();
        } catch (IOException exception) {
            AppLogger.warn(true, TAG, "toFilePath IOException");
            return "";
        }
    }

    public static String checkFilePath(String path) {
        return toFilePath(path);
    }

    public static void deleteDir(String path) {
        if (!TextUtils.isEmpty(path)) {
            FileStreamUtils.deleteRecursive(new File(path));
        }
    }
}
